/*
 * Built by its Dagger factory, which then runs setupListeners to register the presenter with its
 * view. The fragment drives subscribe and unsubscribe from onResume and onPause. Each subscribe
 * starts a fresh config request whose result goes to showConfig. Errors are only printed, which
 * leaves the view as it was.
 */
package com.samsung.concierge.about;

import android.content.Context;

import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.home.domain.usecase.GetConfig;
import com.samsung.concierge.metrics.ITracker;

import rx.subscriptions.CompositeSubscription;

/**
 * Loads the market's config (getConfigsApi().get through GetConfig) and hands it to the About view,
 * which shows the app version and the config's links.
 */
public class AboutPresenter implements AboutContract.Presenter {

    private final Context mContext;
    private final IConciergeCache mConciergeCache;
    private final ITracker mTracker;
    private final GetConfig mGetConfig;
    private final AboutContract.View mView;
    private final CompositeSubscription mSubscriptions;

    AboutPresenter(Context context, IConciergeCache conciergeCache, ITracker tracker, GetConfig getConfig,
                   AboutContract.View view, CompositeSubscription subscriptions) {
        mContext = context;
        mConciergeCache = conciergeCache;
        mTracker = tracker;
        mGetConfig = getConfig;
        mView = view;
        mSubscriptions = subscriptions;
    }

    void setupListeners() {
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        mGetConfig.setRequestValues(new GetConfig.RequestValues(false));
        // The subscription is kept so that unsubscribe can cancel a request still in flight when
        // the screen pauses.
        mSubscriptions.add(mGetConfig.run()
                .subscribe(response -> mView.showConfig(response.getConfig()),
                        Throwable::printStackTrace));
    }

    @Override
    public void unsubscribe() {
        // clear unsubscribes the pending request but, unlike unsubscribe, leaves the holder usable
        // for the next subscribe.
        mSubscriptions.clear();
    }

    @Override
    public IConciergeCache getConciergeCache() {
        return mConciergeCache;
    }

    @Override
    public ITracker getTracker() {
        return mTracker;
    }
}
