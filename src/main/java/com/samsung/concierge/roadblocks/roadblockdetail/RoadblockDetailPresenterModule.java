/*
 * Dagger module that carries a view and a slug from its caller into the object graph, where they
 * feed the RoadblockDetailPresenter constructor.
 */
package com.samsung.concierge.roadblocks.roadblockdetail;

import dagger.Module;
import dagger.Provides;

@Module
public class RoadblockDetailPresenterModule {

    private final RoadblockDetailContract.View mView;
    private final String mSlug;

    public RoadblockDetailPresenterModule(RoadblockDetailContract.View view, String slug) {
        mView = view;
        mSlug = slug;
    }

    @Provides
    RoadblockDetailContract.View provideShopNowContractView() {
        return mView;
    }

    @Provides
    String provideSlug() {
        return  mSlug;
    }

}
