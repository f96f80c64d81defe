/*
 * Dagger module that passes three values, captured at construction, to the presenter's object
 * graph: the store type, the deal and the view, each through its own provider method.
 */
package com.samsung.concierge.locateus;

import com.samsung.concierge.locateus.domain.model.StoreType;
import com.samsung.concierge.models.Deal;

import dagger.Module;
import dagger.Provides;

@Module
public class StorePresenterModule {

    private final StoreType mStoreType;
    private final Deal mDeal;
    private final StoreContract.View mView;

    StorePresenterModule(StoreType storeType, Deal deal, StoreContract.View view) {
        mStoreType = storeType;
        mDeal = deal;
        mView = view;
    }

    @Provides
    StoreType provideLocationType() {
        return mStoreType;
    }

    @Provides
    StoreContract.View provideStoreContractView() {
        return mView;
    }

    @Provides
    Deal provideDeal() { return mDeal; }
}
