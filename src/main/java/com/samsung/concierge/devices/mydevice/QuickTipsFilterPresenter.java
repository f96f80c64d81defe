/*
 * Loads tip categories for the selected device and hands them, sorted, to the view. setupListeners
 * registers this presenter with its view. subscribe reads the country and device from the cache,
 * runs the tips use case under a loading indicator and delivers one list to showTipsTricks. Every
 * subscription goes into a single CompositeSubscription, which unsubscribe empties.
 */
package com.samsung.concierge.devices.mydevice;

import android.content.Context;

import com.samsung.concierge.R;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.devices.domain.usecase.GetTipsUseCase;
import com.samsung.concierge.models.CmsCategory;
import com.samsung.concierge.models.Device;
import com.samsung.concierge.util.ProgressObservable;
import com.samsung.concierge.util.UserUtil;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class QuickTipsFilterPresenter implements QuickTipsFilterContract.Presenter {

    private final GetTipsUseCase mTipUseCase;
    private final QuickTipsFilterContract.View mView;
    private final IConciergeCache mConciergeCache;
    private CompositeSubscription mSubscriptions;
    private Context mContext;

    QuickTipsFilterPresenter(Context context, QuickTipsFilterContract.View view, IConciergeCache conciergeCache, GetTipsUseCase tipsUseCase) {
        mContext = context;
        mView = view;
        mConciergeCache = conciergeCache;
        mTipUseCase = tipsUseCase;

        mSubscriptions = new CompositeSubscription();
    }

    void setupListeners() {
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        String country = UserUtil.getCountryFromCache(mConciergeCache);
        Device device = mConciergeCache.getSelectedDevice();

        // Each response's category list is flattened into single items and gathered back into one
        // list by toSortedList. That list uses CmsCategory's natural ordering and is emitted only
        // when the source completes, so categories from several responses would land in one list.
        Observable<List<CmsCategory>> categoriesObservable = mTipUseCase.run(new GetTipsUseCase.RequestValues(country, device.id))
                .map(GetTipsUseCase.ResponseValue::getTipsCategory)
                .flatMap(Observable::from)
                .toSortedList();

        mSubscriptions.add(ProgressObservable.fromObservable(categoriesObservable,
                mContext,
                null,
                mContext.getResources().getString(R.string.a4s_loading_text), true, false)
                .subscribe(new Subscriber<List<CmsCategory>>() {
                    @Override public void onCompleted() { }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged; the view receives nothing and keeps its current
                        // items.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(List<CmsCategory> cmsCategories) {
                        mView.showTipsTricks(cmsCategories);
                    }
                }));
    }


    @Override
    public void unsubscribe() {
        // clear(), unlike unsubscribe(), leaves the composite usable, so a later subscribe after
        // the view is recreated is still tracked.
        mSubscriptions.clear();
    }
}
