/*
 * Drives the inbox screen: it loads messages through GetMessages and pushes them to the view,
 * marks messages read and deletes them through their use cases, and reacts to app bus events.
 * setupListeners gives the view this presenter; subscribe then starts a load plus two bus
 * listeners, all held in one CompositeSubscription that unsubscribe clears. A load forces fresh
 * data on the first load or when the stored force-update preference is set, and only a completed
 * load resets both.
 */
package com.samsung.concierge.inbox;

import android.content.Context;

import com.appboy.IAppboy;
import com.samsung.concierge.R;
import com.samsung.concierge.RxEventBus;
import com.samsung.concierge.inbox.domain.model.InboxMessage;
import com.samsung.concierge.inbox.domain.usecase.DeleteMessage;
import com.samsung.concierge.inbox.domain.usecase.GetMessages;
import com.samsung.concierge.inbox.domain.usecase.ReadMessage;
import com.samsung.concierge.inbox.events.ReadMessageEvent;
import com.samsung.concierge.inbox.events.RefreshInboxEvent;
import com.samsung.concierge.inbox.events.RefreshMessageCountEvent;
import com.samsung.concierge.metrics.ITracker;
import com.samsung.concierge.util.PrefUtils;
import com.samsung.concierge.util.ProgressObservable;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

@SuppressWarnings("WeakerAccess")
public class InboxPresenter implements InboxContract.Presenter {

    private final Context mContext;
    private final ITracker mTracker;
    private final IAppboy mAppboy;
    private final GetMessages mGetMessages;
    private final ReadMessage mReadMessage;
    private final DeleteMessage mDeleteMessage;
    private final InboxContract.View mInboxView;

    /**
     * clear() unsubscribes everything held but keeps the composite usable, so subscribe can run
     * again after unsubscribe.
     */
    private CompositeSubscription mSubscriptions;
    /**
     * Stays true until a load completes, so every subscribe before that forces an update.
     */
    private boolean mFirstLoad = true;

    InboxPresenter(Context context,
                   ITracker tracker,
                   IAppboy appboy,
                   GetMessages getMessages,
                   ReadMessage readMessage,
                   DeleteMessage deleteMessage,
                   InboxContract.View inboxView) {
        mContext = context;
        mTracker = tracker;
        mAppboy = appboy;
        mReadMessage = readMessage;
        mGetMessages = getMessages;
        mDeleteMessage = deleteMessage;
        mInboxView = inboxView;
        mSubscriptions = new CompositeSubscription();
    }

    void setupListeners() {
        mInboxView.setPresenter(this);
    }

    @Override
    public void subscribe() {

        // First subscribe gives true; a later one gives false unless the stored preference is set.
        boolean forceUpdate = false;
        // Simple caching
        if (mFirstLoad || PrefUtils.getInstance().getInboxForceUpdate()) {
            forceUpdate = true;
        }

        loadMessages(forceUpdate);

        // Each ReadMessageEvent marks its message read by id; an error reaching this subscriber
        // ends the listener until the next subscribe.
        mSubscriptions.add(RxEventBus.sAppBusSimple.observeEvents(ReadMessageEvent.class)
                .map(event -> event.getMessage())
                .map(message -> message.getId())
                .flatMap(messageId -> mReadMessage.run(new ReadMessage.RequestValues(messageId)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseValue -> {
                    if (RxEventBus.sAppBusSimple.hasObervables()) {
                        // The count refresh is posted only when the bus reports observers,
                        // carrying a fresh empty message.
                        RxEventBus.sAppBusSimple.post(new RefreshMessageCountEvent(new InboxMessage()));
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                })
        );

        // Reload the messages when a refresh is requested.
        mSubscriptions.add(RxEventBus.sAppBusSimple.observeEvents(RefreshInboxEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    // Unlike subscribe, a requested refresh forces an update only from the stored
                    // preference, ignoring mFirstLoad.
                    loadMessages(PrefUtils.getInstance().getInboxForceUpdate());
                    RxEventBus.sAppBusSimple.post(new RefreshMessageCountEvent(new InboxMessage()));
                }, throwable -> {
                    throwable.printStackTrace();
                })
        );


    }

    @Override
    public void unsubscribe() {
        // Stops the load and both bus listeners; a delete in flight is not held here and keeps
        // running.
        mSubscriptions.clear();
    }

    public void loadMessages(boolean forceUpdate) {
        // The public entry always shows the loading indicator.
        loadMessages(forceUpdate, true);
    }

    @Override
    public void deleteMessage(String messageId) {
        // The delete's result is dropped and only errors are printed; the list is not reloaded
        // here.
        mDeleteMessage.run(new DeleteMessage.RequestValues(messageId))
                .toCompletable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    // Nothing to do on completion
                }, throwable -> {
                    throwable.printStackTrace();
                });
    }

    @Override
    public ITracker getTracker() {
        return mTracker;
    }

    @Override
    public IAppboy getAppboy() {
        return mAppboy;
    }

    private void loadMessages(boolean forceUpdate, boolean showLoadingUI) {

        // Unwraps the response so subscribers get the message list alone.
        Observable<List<InboxMessage>> obs = mGetMessages
                .run(new GetMessages.RequestValues(forceUpdate))
                .map(response -> response.getMessages());

        if (showLoadingUI) {

            // Wraps the load so a progress indicator with the common_loading text accompanies it.
            mSubscriptions.add(ProgressObservable.fromObservable(obs, mContext, null,
                    mContext.getString(R.string.common_loading), true, false)
                    .subscribe(
                            messages -> mInboxView.showMessages(messages),
                            throwable -> {
                                throwable.printStackTrace();
                            },
                            () -> {
                                // Runs only on completion; after an error both flags stay set and
                                // the next subscribe forces again.
                                mFirstLoad = false;
                                PrefUtils.getInstance().setInboxForceUpdate(false);
                            }
                    ));
        } else {
            // No observeOn here, so showMessages runs on whichever thread the use case emits on.
            mSubscriptions.add(obs
                    .subscribe(
                            messages -> mInboxView.showMessages(messages),
                            throwable -> {
                                throwable.printStackTrace();
                            },
                            () -> {
                                mFirstLoad = false;
                                PrefUtils.getInstance().setInboxForceUpdate(false);
                            }
                    ));
        }
    }

}
