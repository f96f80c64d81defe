/*
 * Loads one inbox message by its id and opens the message's link when asked. subscribe runs the
 * GetMessage use case behind a loading indicator, stores the result and then passes it to the
 * view. unsubscribe cancels any load still in progress. readMore works from the stored message, so
 * it does nothing until a load has delivered one. The link is routed by its prefix: web URLs open
 * through Navigation, "package" links launch an installed app, and anything else becomes a deep
 * link for ParseDeepLinkActivity.
 */
package com.samsung.concierge.inbox.details;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;

import com.samsung.concierge.Navigation;
import com.samsung.concierge.R;
import com.samsung.concierge.deeplink.ParseDeepLinkActivity;
import com.samsung.concierge.inbox.domain.model.InboxMessage;
import com.samsung.concierge.inbox.domain.usecase.GetMessage;
import com.samsung.concierge.util.ProgressObservable;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

public class InboxDetailsPresenter implements InboxDetailsContract.Presenter {

    final private Context mContext;
    final private String mMessageId;
    final private GetMessage mGetMessage;
    /**
     * Null until subscribe delivers a message; readMore checks this before reading the link.
     */
    private InboxMessage mMessage;
    final private InboxDetailsContract.View mInboxDetailsView;
    final private CompositeSubscription mSubscriptions;

    @VisibleForTesting
    final void setMessage(InboxMessage message) {
        mMessage = message;
    }

    @Inject
    InboxDetailsPresenter(Context context, String messageId, GetMessage getMessage,
            InboxDetailsContract.View inboxDetailsView) {
        mContext = context;
        mMessageId = messageId;
        mGetMessage = getMessage;
        mInboxDetailsView = inboxDetailsView;

        mSubscriptions = new CompositeSubscription();
    }

    /**
     * The view can call back into this presenter only after this registration has run.
     */
    @VisibleForTesting void setupListeners() {
        mInboxDetailsView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        // doOnNext runs before the subscriber, so mMessage is already set when showMessage fires.
        // Load errors are only printed, leaving the view without a message.
        mSubscriptions.add(ProgressObservable.fromObservable(mGetMessage.run(
                new GetMessage.RequestValues(mMessageId))
                .map(responseValue -> responseValue.getMessage()), mContext,
                null, mContext.getString(R.string.loading), true, false)
                .doOnNext(this::setMessage)
                .subscribe(mInboxDetailsView::showMessage,
                        throwable -> throwable.printStackTrace()));
    }

    @Override
    public void unsubscribe() {
        // clear() unsubscribes what is pending but leaves the composite usable, so a later
        // subscribe can add to it again.
        mSubscriptions.clear();
    }

    @Override
    public void readMore() {
        if(mMessage != null) {
            String link = mMessage.getLink();
            if(!TextUtils.isEmpty(link)) {
                if(link.startsWith("https://") || link.startsWith("http://")) {
                    Navigation.startIntentView(mContext, link);
                } else if(link.startsWith("package")) {
                    // Strips only the literal prefix, e.g. "packagecom.example.app" gives
                    // "com.example.app"; no separator after it is removed.
                    String packageName = link.substring("package".length(), link.length());
                    Intent i = mContext.getPackageManager().getLaunchIntentForPackage(packageName);
                    // Null when no launchable app has that package name, and the click then does
                    // nothing.
                    if(i != null) {
                        mContext.startActivity(i);
                    }
                } else {
                    Uri intentData = Uri.parse("myss://webapp.example/" + link);
                    ParseDeepLinkActivity.startFromInboxDetails(mContext, mMessageId, intentData);
                }
            }
        }
    }
}
