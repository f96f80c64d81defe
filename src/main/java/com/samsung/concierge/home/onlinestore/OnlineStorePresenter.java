/*
 * Holds a store list fixed at construction and pushes it to the view on subscribe; unsubscribe
 * forwards to Navigation.unsubscribe. setupListeners links the view back to this presenter and
 * must run before the view calls subscribe.
 */
package com.samsung.concierge.home.onlinestore;

import android.content.Context;

import com.samsung.concierge.Navigation;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.models.MerchantsEstore;

import java.util.List;

/**
 * Hands the store list that came with the intent to the view; a row tap opens the store through
 * navigation().
 */
public class OnlineStorePresenter implements OnlineStoreContract.Presenter {

    private final Context mContext;
    private final IConciergeCache mConciergeCache;
    private final Navigation mNavigation;
    private final List<MerchantsEstore> mStoreList;
    private final OnlineStoreContract.View mOnlineStoreView;

    OnlineStorePresenter(Context context, IConciergeCache conciergeCache, Navigation navigation,
                         List<MerchantsEstore> storeList, OnlineStoreContract.View onlineStoreView) {
        mContext = context;
        mConciergeCache = conciergeCache;
        mNavigation = navigation;
        mStoreList = storeList;
        mOnlineStoreView = onlineStoreView;
    }

    void setupListeners() {
        // OnlineStorePresenter_MembersInjector runs this right after construction; until then the
        // view holds no presenter.
        mOnlineStoreView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        // The same list is sent each time, so a recreated view gets the full list again.
        mOnlineStoreView.setStoreList(mStoreList);
    }

    @Override
    public void unsubscribe() {
        mNavigation.unsubscribe();
    }

    @Override
    public IConciergeCache getConciergeCache() {
        return mConciergeCache;
    }

    @Override
    public Navigation navigation() {
        return mNavigation;
    }
}
