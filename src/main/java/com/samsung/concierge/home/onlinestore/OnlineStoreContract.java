/*
 * Defines the two sides of the online store screen. The view accepts a list of merchant stores to
 * show. The presenter adds access to the concierge cache on top of its base and navigation
 * presenter roles.
 */
package com.samsung.concierge.home.onlinestore;

import com.samsung.concierge.BasePresenter;
import com.samsung.concierge.BaseView;
import com.samsung.concierge.NavigationPresenter;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.models.MerchantsEstore;

import java.util.List;

/**
 * This specifies the contract between the view and the presenter.
 */
public interface OnlineStoreContract {

    interface View extends BaseView<Presenter> {
        void setStoreList(List<MerchantsEstore> stores);
    }

    interface Presenter extends BasePresenter, NavigationPresenter {

        IConciergeCache getConciergeCache();
    }
}
