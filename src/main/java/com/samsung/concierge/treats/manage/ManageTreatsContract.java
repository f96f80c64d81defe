/*
 * Pairs the screen's view and presenter. The view shows saved and redeemed Deal lists, marks one
 * deal redeemed and refreshes the list for a deal, while the presenter adds nothing to
 * BasePresenter.
 */
package com.samsung.concierge.treats.manage;

import com.samsung.concierge.BasePresenter;
import com.samsung.concierge.BaseView;
import com.samsung.concierge.models.Deal;

import java.util.List;

public class ManageTreatsContract {

    interface View extends BaseView<Presenter> {
        void showTreatsSaved(List<Deal> offers);

        void showTreatsRedeemed(List<Deal> redeemedOffers);

        void showTreatRedeemed(Deal deal);

        void refreshManagedTreatList(Deal deal);
    }

    interface Presenter extends BasePresenter {

    }
}
