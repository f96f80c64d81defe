/*
 * Drives a treats screen by turning cached or fetched data and app-wide bus events into calls on
 * its view. subscribe() builds two published streams: road blocks, then latest deals, then popular
 * deals; and treat categories. They stay idle until a bootstrap event reports DONE and connects
 * them. It also forwards detail, listing, alert and redeem events to the view on the main thread.
 * It reloads everything when an update event carries a user from a different country. All
 * subscriptions share one composite that unsubscribe() tears down, so subscribe() must run again
 * before the screen updates.
 */
package com.samsung.concierge.treats;

import com.samsung.concierge.AppFlow;
import com.samsung.concierge.Navigation;
import com.samsung.concierge.RxEventBus;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.events.BootstrapInitStateEvent;
import com.samsung.concierge.events.ShowAlertEvent;
import com.samsung.concierge.home.domain.usecase.GetRoadBlocksUseCase;
import com.samsung.concierge.models.Deal;
import com.samsung.concierge.models.Roadblock;
import com.samsung.concierge.models.TreatCategory;
import com.samsung.concierge.models.User;
import com.samsung.concierge.more.events.UpdateUserEvent;
import com.samsung.concierge.treats.domain.usecase.GetTreatCategories;
import com.samsung.concierge.treats.domain.usecase.GetTreats;
import com.samsung.concierge.treats.events.ShowTreatDetailsEvent;
import com.samsung.concierge.treats.events.ShowTreatRedeemedEvent;
import com.samsung.concierge.treats.events.ShowTreatsListingEvent;
import com.samsung.concierge.util.CommonUtils;
import com.samsung.concierge.util.LocationUtil;
import com.samsung.concierge.util.PrefUtils;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.observables.ConnectableObservable;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class TreatsPresenter implements TreatsContract.Presenter {

    private final IConciergeCache mConciergeCache;
    private final GetTreats mGetTreats;
    private final GetTreatCategories mGetTreatCategories;
    private final GetRoadBlocksUseCase mGetRoadBlocks;

    private final TreatsContract.View mTreatsView;
    private final Navigation mNavigation;

    /**
     * Replaced on every subscribe(), because unsubscribe() leaves a CompositeSubscription
     * unusable, and anything added to it afterwards is unsubscribed at once.
     */
    private CompositeSubscription mSubscriptions;

    /**
     * Assigned in subscribe() with publish(), so no request runs until the bootstrap handler calls
     * connect().
     */
    private ConnectableObservable<List<Deal>> mDealConnectableObservable;
    private ConnectableObservable<List<TreatCategory>> mTreatCategoryConnectableObservable;

    /**
     * The user read from the cache at the end of subscribe(); its country is what an incoming
     * updated user is compared against.
     */
    private User exsitingUser;

    TreatsPresenter(IConciergeCache conciergeCache,
                    GetTreats getTreats,
                    GetTreatCategories getTreatCategories,
                    GetRoadBlocksUseCase getRoadBlocks,
                    Navigation navigation,
                    TreatsContract.View treatsView) {
        mConciergeCache = conciergeCache;
        mGetTreats = getTreats;
        mGetTreatCategories = getTreatCategories;
        mGetRoadBlocks = getRoadBlocks;
        mNavigation = navigation;
        mTreatsView = treatsView;
        mSubscriptions = new CompositeSubscription();
    }

    /**
     * Registers this presenter with the view. It is separate from the constructor, so callers must
     * invoke it after construction.
     */
    void setupListeners() {
        mTreatsView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        // A fresh composite is needed here because a previous unsubscribe() has already
        // unsubscribed the old one.
        mSubscriptions = new CompositeSubscription();
        // Both dirty flags are read once and captured by the request lambdas below, so marking
        // them done at the end of this method does not affect this run's requests.
        final boolean isCacheRoadBlockTreatsDirty = PrefUtils.getInstance().isCachedRoadBlocksTreatsDirty();
        final boolean mCacheIsDirty = PrefUtils.getInstance().isCachedTreatsDirty();

        // The data streams are only connected once bootstrapping has finished
        mSubscriptions.add(RxEventBus.sAppBusBootstrap
                .observeEvents(BootstrapInitStateEvent.class)
                .map(event -> event.getInitState())
                .filter(state -> state == AppFlow.InitState.DONE)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(state -> {
                    if (state == AppFlow.InitState.DONE) {
                        // Adding the connection subscriptions lets unsubscribe() stop in-flight
                        // requests as well as the subscribers.
                        mSubscriptions.add(mDealConnectableObservable.connect());
                        mSubscriptions.add(mTreatCategoryConnectableObservable.connect());
                    }
                }, Throwable::printStackTrace));

        Observable<List<Deal>> latestTreatsObservable = mGetRoadBlocks
                .run(new GetRoadBlocksUseCase.RequestValues(isCacheRoadBlockTreatsDirty,
                        Roadblock.Section.TREATS))
                .map(response -> response.getRoadBlocks())
                .doOnNext(roadBlocks -> {
                    // Returning here only skips the view update. The stream still continues to the
                    // flatMap, so the latest treats are fetched even without road block items.
                    if (roadBlocks.getItems() == null) {
                        return;
                    }
                    mTreatsView.showRoadBlocks(roadBlocks.getItems());
                    // Auto-scroll needs at least two items and a positive interval. For example, 3
                    // items with interval 5 starts scrolling, while 1 item or interval 0 does not.
                    if (roadBlocks.getItems().size() > 1 && roadBlocks.getScrollInterval() > 0) {
                        mTreatsView.startRoadBlocksAutoScroll(roadBlocks.getScrollInterval());
                    }
                })
                .flatMap(roadBlocks -> mGetTreats.run(new GetTreats.RequestValues(TreatsFilterType.LATEST, mCacheIsDirty)))
                .map(response -> response.getTreats());

        // Each latest-treats result is shown and then triggers the popular-treats request, so the
        // three sections load strictly in that order.
        mDealConnectableObservable =
                latestTreatsObservable
                        .doOnNext(deals -> mTreatsView.showLatestTreats(deals))
                        .flatMap(deals -> mGetTreats.run(new GetTreats.RequestValues(TreatsFilterType.POPULAR, mCacheIsDirty)))
                        .map(response -> response.getTreats())
                        .publish();
        // The subscriber is attached before connect() so the first popular-treats result is
        // delivered rather than missed.
        mSubscriptions.add(
                mDealConnectableObservable
                        .subscribe(deals -> mTreatsView.showPopularTreats(deals), Throwable::printStackTrace));

        // Categories load independently of the deal chain, sharing only the treats dirty flag.
        mTreatCategoryConnectableObservable =
                mGetTreatCategories.run(new GetTreatCategories.RequestValues(mCacheIsDirty))
                        .map(response -> response.getTreatCategories())
                        .publish();
        mSubscriptions.add(
                mTreatCategoryConnectableObservable
                        .subscribe(categories -> mTreatsView.showTreatCategories(categories), Throwable::printStackTrace));

        // Each of these bus subscriptions maps the event to its payload and hands it to the view
        // on the main thread.
        mSubscriptions.add(
                RxEventBus.sAppBusSimple.observeEvents(ShowTreatDetailsEvent.class)
                        .map(event -> event.getTreat())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(deal -> mTreatsView.showTreatDetails(deal), Throwable::printStackTrace)
        );

        mSubscriptions.add(
                RxEventBus.sAppBusSimple.observeEvents(ShowTreatsListingEvent.class)
                        .map(event -> event.getTreatCategory())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(category -> mTreatsView.showTreatsListing(category), Throwable::printStackTrace)
        );

        mSubscriptions.add(
                RxEventBus.sAppBusSystemAlert.observeEvents(ShowAlertEvent.class)
                        .map(event -> event.getAlertMessage())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(message -> mTreatsView.showAlert(message), Throwable::printStackTrace)
        );

        mSubscriptions.add(
                RxEventBus.sAppBusSimple
                        .observeEvents(ShowTreatRedeemedEvent.class)
                        .map(event -> event.getTreat())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(deal -> mTreatsView.showTreatRedeemed(deal), Throwable::printStackTrace)
        );

        // A change of the user's country invalidates the cached treats and reloads everything
        mSubscriptions.add(
                RxEventBus.sAppBusSimple
                        .observeEvents(UpdateUserEvent.class)
                        .map(e -> e.getUser())
                        .map(updatedUser -> {
                            // Only a change of country triggers a reload. The cache is marked
                            // dirty first, so the rebuilt streams request fresh data, and the
                            // nested subscribe() replaces exsitingUser with the cached user.
                            if (!CommonUtils.getUserCountry(updatedUser).equalsIgnoreCase(CommonUtils.getUserCountry(exsitingUser))) {
                                PrefUtils.getInstance().setCachedTreatsDirty();
                                unsubscribe();
                                subscribe();
                                mTreatsView.reSubscribe();
                            }
                            // The country is passed on to the notification text even when it did
                            // not change.
                            return LocationUtil.getCountryFromUser(updatedUser);
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(country -> mTreatsView.setTreatsNotiText(country), Throwable::printStackTrace)
        );

        // Read last, after all streams are wired. With no cached user, the notification text is
        // left unset.
        exsitingUser = mConciergeCache.getChinchillaUser();
        if (exsitingUser != null)
            mTreatsView.setTreatsNotiText(LocationUtil.getCountryFromUser(exsitingUser));
        // Clearing the flags makes later subscribe() calls reuse cached data until something marks
        // them dirty again.
        PrefUtils.getInstance().markCachedTreatsDone();
        PrefUtils.getInstance().markCachedRoadBlocksTreatsDone();
    }

    @Override
    public void unsubscribe() {
        // clear() unsubscribes and removes every child, and unsubscribe() then marks the composite
        // itself as finished.
        mSubscriptions.clear();
        mSubscriptions.unsubscribe();
    }

    @Override
    public User getCurrentUser() {
        // Reads the cache on every call instead of returning exsitingUser, so it reflects the
        // latest cached user.
        return mConciergeCache.getChinchillaUser();
    }

    @Override
    public Navigation navigation() {
        return mNavigation;
    }
}
