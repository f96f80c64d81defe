/*
 * Loads the detail of one roadblock, picked by a slug fixed at construction, and hands it to the
 * view. The constructor only stores collaborators, and setupListeners then registers this
 * presenter with the view. subscribe runs the use case with the slug, shows a progress dialog
 * while it runs, and delivers the result on the Android main thread. unsubscribe drops pending
 * work. Both methods share one CompositeSubscription.
 */
package com.samsung.concierge.roadblocks.roadblockdetail;

import android.content.Context;

import com.samsung.concierge.Navigation;
import com.samsung.concierge.R;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.metrics.ITracker;
import com.samsung.concierge.roadblocks.domain.usecase.GetRoadblockDetailUseCase;
import com.samsung.concierge.util.ProgressObservable;

import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class RoadblockDetailPresenter implements RoadblockDetailContract.Presenter {

    private Context mContext;
    private IConciergeCache mConciergeCache;
    private CompositeSubscription mSubscriptions;
    private Navigation mNavigation;
    private GetRoadblockDetailUseCase mRoadblockDetailUseCase;
    private RoadblockDetailContract.View mRoadblockDetailView;
    private String mRoadblockSlug;
    private ITracker mTracker;

    RoadblockDetailPresenter(Context context,
                             IConciergeCache conciergeCache,
                             GetRoadblockDetailUseCase roadblockDetailUseCase,
                             Navigation navigation,
                             ITracker tracker,
                             RoadblockDetailContract.View roadblockDetailView,
                             String slug) {
        mContext = context;
        mConciergeCache = conciergeCache;
        mNavigation = navigation;
        mRoadblockDetailUseCase = roadblockDetailUseCase;
        mRoadblockDetailView = roadblockDetailView;
        mRoadblockSlug = slug;
        mTracker = tracker;
        mSubscriptions = new CompositeSubscription();
    }

    /**
     * Call this after construction so the view can reach the presenter, because the constructor
     * does not register itself with the view.
     */
    void setupListeners() {
        mRoadblockDetailView.setPresenter(this);
    }

    @Override
    public IConciergeCache getConciergeCache() {
        return mConciergeCache;
    }

    @Override
    public String getRoadblockSlug() {
        return mRoadblockSlug;
    }

    @Override
    public void subscribe() {
        GetRoadblockDetailUseCase.RequestValues requestValues = new GetRoadblockDetailUseCase.RequestValues(mRoadblockSlug);
        // The use case response is unwrapped to its roadblock detail before ProgressObservable
        // adds the please_wait dialog. Errors are only printed, so the view gets no call when
        // loading fails.
        mSubscriptions.add(ProgressObservable.fromObservable(mRoadblockDetailUseCase.run(requestValues).map(GetRoadblockDetailUseCase.ResponseValue::getRoadblockDetail), mContext, null, mContext.getResources().getString(R.string.please_wait), true, false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(roadblockDetail -> mRoadblockDetailView.setRoadblockDetail(roadblockDetail), Throwable::printStackTrace));
    }

    @Override
    public void unsubscribe() {
        // clear unsubscribes every held subscription but keeps the composite usable, so a later
        // subscribe can add to it again. Calling unsubscribe on the composite instead would make
        // later adds unsubscribe at once.
        mSubscriptions.clear();
    }

    @Override
    public Navigation navigation() {
        return mNavigation;
    }
}
