/*
 * Feeds the account view with the current user from two sources: a one-off GetUser load, and every
 * later UpdateUserEvent on the app bus. Both streams live in one CompositeSubscription, so
 * unsubscribe ends them together and also unsubscribes the shared Navigation. Call setupListeners
 * to hand the view its presenter.
 */
package com.samsung.concierge.more.accountprofile;

import android.content.Context;

import com.samsung.concierge.Navigation;
import com.samsung.concierge.RxEventBus;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.more.domain.usecase.GetUser;
import com.samsung.concierge.more.events.UpdateUserEvent;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class AccountPresenter implements AccountContract.Presenter {

    private Context mContext;
    private final Navigation mNavigation;
    private final AccountContract.View mAccountView;
    private final IConciergeCache mConciergeCache;
    private final GetUser mGetUserUseCase;
    /**
     * Holds both streams from subscribe; once it is unsubscribed, RxJava 1 unsubscribes anything
     * added later, so calling subscribe again delivers nothing.
     */
    private final CompositeSubscription mSubscriptions;

    AccountPresenter(Context context, Navigation navigation, GetUser getUserUseCase,
            AccountContract.View view, IConciergeCache conciergeCache) {
        mContext = context;
        mNavigation = navigation;
        mGetUserUseCase = getUserUseCase;
        mAccountView = view;
        mConciergeCache = conciergeCache;
        mSubscriptions = new CompositeSubscription();
    }

    void setupListeners() {
        mAccountView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        mSubscriptions.add(RxEventBus.sAppBusSimple.observeEvents(UpdateUserEvent.class)
                .map(data -> data.getUser())
                .subscribe(mAccountView::showUserProfile,
                        (throwable) -> throwable.printStackTrace()));
        // Requests the user with the flag set to true, then moves to the main thread before
        // touching the view; errors are only printed, leaving the view unchanged.
        mSubscriptions.add(mGetUserUseCase.run(new GetUser.RequestValues(true))
                .map(userData -> userData.getCurrentUser())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mAccountView::showUserProfile,
                        (throwable) -> throwable.printStackTrace()));
    }

    @Override
    public void unsubscribe() {
        mNavigation.unsubscribe();
        mSubscriptions.unsubscribe();
    }

    @Override
    public Navigation navigation() {
        return mNavigation;
    }
}
