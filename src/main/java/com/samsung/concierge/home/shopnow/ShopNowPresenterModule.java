/*
 * Supplies the view given at construction whenever ShopNowContract.View is requested from the
 * dependency graph.
 */
package com.samsung.concierge.home.shopnow;

import dagger.Module;
import dagger.Provides;

@Module
public class ShopNowPresenterModule {
    private final ShopNowContract.View mView;

    public ShopNowPresenterModule(ShopNowContract.View view) {
        mView = view;
    }

    @Provides
    ShopNowContract.View provideShopNowContractView() {
        return mView;
    }
}
