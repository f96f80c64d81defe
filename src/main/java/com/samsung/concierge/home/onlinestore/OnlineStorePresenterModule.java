package com.samsung.concierge.home.onlinestore;

import com.samsung.concierge.models.MerchantsEstore;

import java.util.List;

import dagger.Module;
import dagger.Provides;

/**
 * Passes the store list from the intent and the view to the online store presenter.
 */
@Module
public class OnlineStorePresenterModule {
    private final List<MerchantsEstore> mStoreList;
    private final OnlineStoreContract.View mView;

    public OnlineStorePresenterModule(List<MerchantsEstore> storeList, OnlineStoreContract.View view) {
        mStoreList = storeList;
        mView = view;
    }

    @Provides
    List<MerchantsEstore> provideStoreList() {
        return mStoreList;
    }

    @Provides
    OnlineStoreContract.View provideShopNowContractView() {
        return mView;
    }
}
