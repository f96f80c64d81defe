/*
 * Loads the e-store list through GetEStoreUseCase and passes each emitted result to the view. Each
 * subscribe call adds one subscription to mSubscriptions. unsubscribe clears them all, which
 * cancels loads still in flight, while leaving the composite usable for the next subscribe.
 * setupListeners attaches this presenter to its view and must run before the view calls back into
 * it.
 */
package com.samsung.concierge.home.shopnow;

import android.content.Context;

import com.samsung.concierge.Navigation;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.home.domain.usecase.GetEStoreUseCase;
import com.samsung.concierge.models.MerchantsEstore;

import java.util.List;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.MultipleAssignmentSubscription;

public class ShopNowPresenter implements ShopNowContract.Presenter {

    private static final String TAG = ShopNowPresenter.class.getSimpleName();

    private final IConciergeCache mConciergeCache;
    private Context mContext;
    private final ShopNowContract.View mShopNowView;
    private final Navigation mNavigation;

    private final GetEStoreUseCase mEStoreUseCase;

    private CompositeSubscription mSubscriptions;

    ShopNowPresenter(Context context, IConciergeCache conciergeCache, GetEStoreUseCase eStoreUseCase,
                     Navigation navigation, ShopNowContract.View homeView) {
        mContext = context;
        mConciergeCache = conciergeCache;
        mShopNowView = homeView;
        mNavigation = navigation;
        mEStoreUseCase = eStoreUseCase;
        // The composite starts out holding one empty subscription alongside the ones added by
        // subscribe.
        mSubscriptions = new CompositeSubscription(new MultipleAssignmentSubscription());
    }

    void setupListeners(){
        mShopNowView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        GetEStoreUseCase.RequestValues requestValues = new GetEStoreUseCase.RequestValues(false);
        mSubscriptions.add(mEStoreUseCase.run(requestValues).subscribe(new Subscriber<GetEStoreUseCase.ResponseValue>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Errors are only printed; the view is not told, so it keeps whatever it showed
                // before.
                e.printStackTrace();
            }

            @Override
            public void onNext(GetEStoreUseCase.ResponseValue responseValue) {
                List<MerchantsEstore> merchantsEstoreList = responseValue.getAllStore();
                // Each emission replaces the view's whole list; any number of emissions simply
                // overwrite one another.
                mShopNowView.setStoreList(merchantsEstoreList);
            }
        }));

    }

    @Override
    public void unsubscribe() {
        // clear() unsubscribes and removes every child but, unlike unsubscribe() on the composite,
        // keeps it open so later add calls still take effect.
        mSubscriptions.clear();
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
