/*
 * Presents a single VOC, held from construction, to the detail view. Once injection runs
 * setupListeners, the view holds this presenter. Each subscribe pushes the VOC to showVocDetail,
 * and unsubscribe ends the CompositeSubscription it was given.
 */
package com.samsung.concierge.bugreport.detail;

import com.samsung.concierge.bugreport.domain.usecase.RateVoc;
import com.samsung.concierge.bugreport.domain.usecase.UpdateVoc;
import com.samsung.concierge.models.VOC;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

public class VocDetailPresenter implements VocDetailContract.Presenter {

    private final VOC mVoc;
    private final RateVoc mRateVoc;
    private final UpdateVoc mUpdateVoc;
    private final VocDetailContract.View mVocDetailView;
    private final CompositeSubscription mSubscriptions;

    @Inject
    VocDetailPresenter(VOC voc,
                       RateVoc rateVoc,
                       UpdateVoc updateVoc,
                       VocDetailContract.View vocDetailView,
                       CompositeSubscription subscriptions) {
        mVoc = voc;
        mRateVoc = rateVoc;
        mUpdateVoc = updateVoc;
        mVocDetailView = vocDetailView;
        mSubscriptions = subscriptions;
    }

    /**
     * Runs by method injection after the constructor, so the view has no presenter until injection
     * finishes.
     */
    @Inject
    void setupListeners() {
        mVocDetailView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        if(mVoc != null) {
            mVocDetailView.showVocDetail(mVoc);
        }
    }

    @Override
    public void unsubscribe() {
        mSubscriptions.unsubscribe();
    }
}
