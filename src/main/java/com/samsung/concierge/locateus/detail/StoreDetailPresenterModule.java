/*
 * Holds the store and view given at construction and supplies them as Dagger bindings, so the
 * presenter receives the Location and the StoreDetailContract.View it was built for.
 */
package com.samsung.concierge.locateus.detail;

import com.samsung.concierge.locateus.domain.model.Location;

import dagger.Module;
import dagger.Provides;

@Module
public class StoreDetailPresenterModule {

    private final Location mStore;
    private final StoreDetailContract.View mView;

    public StoreDetailPresenterModule(Location store, StoreDetailContract.View view) {
        mStore = store;
        mView = view;
    }

    @Provides
    Location provideStore() {
        return mStore;
    }

    @Provides
    StoreDetailContract.View provideStoreDetailContractView() {
        return mView;
    }

}
