/*
 * Pairs the treats listing screen's view and presenter contracts. The view renders treat
 * categories, deal lists, a redeemed deal and a notice text. The presenter takes the chosen
 * category and exposes the current user and the concierge cache.
 */
package com.samsung.concierge.treats.listing;

import com.samsung.concierge.BasePresenter;
import com.samsung.concierge.BaseView;
import com.samsung.concierge.NavigationPresenter;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.models.Deal;
import com.samsung.concierge.models.TreatCategory;
import com.samsung.concierge.models.User;

import java.util.List;

public class TreatsListingContract {

    /**
     * Both interfaces are package-private, so only types in this package can implement or
     * reference them.
     */
    interface View extends BaseView<Presenter> {
        void showTreatCategories(List<TreatCategory> categories);
        void showTreatsListing(List<Deal> deals);
        void showTreatRedeemed(Deal deal);
        void setTreatsNotiText(String treatsNotiText);
    }

    /**
     * Also inherits the members of BasePresenter and NavigationPresenter.
     */
    interface Presenter extends BasePresenter, NavigationPresenter {
        void setCategory(TreatCategory category);
        User getCurrentUser();
        IConciergeCache getConciergeCache();
    }
}
