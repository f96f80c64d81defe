/*
 * Presenter for the More screen that feeds users to the view from two sources: UpdateUserEvent
 * broadcasts on the app event bus, and a GetUser request made on each subscribe. Both
 * subscriptions live in one CompositeSubscription that unsubscribe clears. A cached-user dirty
 * flag in PrefUtils decides the request and is reset only after a successful delivery.
 */
package com.samsung.concierge.more;

import com.samsung.concierge.Navigation;
import com.samsung.concierge.RxEventBus;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.more.domain.usecase.GetUser;
import com.samsung.concierge.more.events.UpdateUserEvent;
import com.samsung.concierge.util.PrefUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.MultipleAssignmentSubscription;

public class MorePresenter implements MoreContract.Presenter {
    private GetUser mGetUserUseCase;

    private final MoreContract.View mMoreView;
    private final Navigation mNavigation;

    IConciergeCache mConciergeCache;

    private CompositeSubscription mSubscriptions;


    MorePresenter(Navigation navigation, MoreContract.View moreView,
                  GetUser getUserCase, IConciergeCache conciergeCache) {
        mNavigation = navigation;
        mMoreView = moreView;
        mGetUserUseCase = getUserCase;
        mConciergeCache = conciergeCache;
        // The composite starts with an empty MultipleAssignmentSubscription as a member, which
        // clear() also unsubscribes and removes.
        mSubscriptions = new CompositeSubscription(new MultipleAssignmentSubscription());
    }

    /**
     * Must run before the fragment's view is created, since MoreFragment dereferences the
     * presenter in onViewCreated.
     */
    public void setupListeners() {
        mMoreView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        // Events are mapped to their user and shown directly. Errors are only printed, which ends
        // this subscription.
        mSubscriptions.add(RxEventBus.sAppBusSimple.observeEvents(UpdateUserEvent.class)
                .map((UpdateUserEvent e) -> e.getUser())
                .subscribe(mMoreView::showUserProfile, Throwable::printStackTrace));
        loadUserProfile();
    }

    @Override
    public void unsubscribe() {
        // clear() rather than unsubscribe() keeps the composite usable, so a later subscribe() on
        // a recreated view can add to it again.
        mSubscriptions.clear();
        mNavigation.unsubscribe();
    }

    public void loadUserProfile(){
        // The dirty flag is read before the request and reset only once the request has delivered
        // the user.
        boolean isUserCacheDirty = PrefUtils.getInstance().isCachedUserDirty();
        mSubscriptions.add(mGetUserUseCase.run(new GetUser.RequestValues(isUserCacheDirty))
                .map(GetUser.ResponseValue::getCurrentUser)
                .observeOn(AndroidSchedulers.mainThread())
				.subscribe(user -> {
					// On error this line never runs, so the flag stays dirty and the next load
					// repeats the same request.
					PrefUtils.getInstance().markCachedUserDone();
					mMoreView.showUserProfile(user);
				}, Throwable::printStackTrace));
	}

	@Override
	public IConciergeCache getConciergeCache() {
		return mConciergeCache;
	}

	@Override
    public Navigation navigation() {
        return mNavigation;
    }
}
