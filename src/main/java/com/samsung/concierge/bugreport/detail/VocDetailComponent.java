package com.samsung.concierge.bugreport.detail;

/**
 * Dagger component for the VOC Detail feature
 */
public interface VocDetailComponent {

    /**
     * Call this only after the activity's fragment exists. It fills the inherited fields and
     * mVocDetailPresenter.
     */
    void inject(VocDetailActivity vocDetailActivity);
}
