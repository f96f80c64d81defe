/*
 * Dagger module that holds the treat detail view, deal id and slug passed to its constructor and
 * provides each of them for injection, so the presenter's constructor receives them without a
 * direct call.
 */
package com.samsung.concierge.treats.treatsdetail;

import dagger.Module;
import dagger.Provides;

@Module
public class TreatDetailPresenterModule {

    private TreatDetailContract.View mView;

    private Long mDealId;
    private String mSlug;

    public TreatDetailPresenterModule(TreatDetailContract.View view, long dealId, String slug) {
        mView = view;
        mDealId = dealId;
        mSlug = slug;
    }

    @Provides
    TreatDetailContract.View provideTreatDetailContractView() {
        return mView;
    }

    @Provides
    Long provideId() {
        return mDealId;
    }

    @Provides
    String provideSlug() {
        return mSlug;
    }

}
