/*
 * Pairs the shop-now presenter and view, where the presenter hands out its cache and navigation
 * and the view receives the store list.
 */
package com.samsung.concierge.home.shopnow;

import com.samsung.concierge.BasePresenter;
import com.samsung.concierge.BaseView;
import com.samsung.concierge.NavigationPresenter;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.models.MerchantsEstore;

import java.util.List;

public interface ShopNowContract {

    interface Presenter extends BasePresenter, NavigationPresenter{
        IConciergeCache getConciergeCache();
    }

    interface View extends BaseView<Presenter> {

        /**
         * Called with the loaded stores; ShopNowFragment hides its online panel when the list is
         * empty.
         */
        void setStoreList(List<MerchantsEstore> merchantsEstoreList);
    }
}
