/*
 * MVP contract for the treats screen, pairing a View that renders categories, deal lists,
 * roadblocks and alerts with a Presenter that exposes the current user. The presenter also
 * inherits its base and navigation behaviour.
 */
package com.samsung.concierge.treats;

import com.samsung.concierge.BasePresenter;
import com.samsung.concierge.BaseView;
import com.samsung.concierge.NavigationPresenter;
import com.samsung.concierge.inbox.domain.model.AlertMessage;
import com.samsung.concierge.models.Deal;
import com.samsung.concierge.models.Roadblock;
import com.samsung.concierge.models.TreatCategory;
import com.samsung.concierge.models.User;

import java.util.List;

public interface TreatsContract {

    interface View extends BaseView<Presenter> {

        void showTreatCategories(List<TreatCategory> categories);

        /**
         * Latest and popular deals arrive as separate lists, each rendered independently.
         */
        void showLatestTreats(List<Deal> deals);

        void showPopularTreats(List<Deal> deals);

        void showTreatDetails(Deal deal);

        /**
         * Lets the presenter ask the view to restore its subscriptions.
         */
        void reSubscribe();

        void showTreatsListing(TreatCategory category);

        void setTreatsNotiText(String s);

        /**
         * Called with the deal that was just redeemed so the view can update it.
         */
        void showTreatRedeemed(Deal treat);

        void showRoadBlocks(List<Roadblock> roadblocks);

        void showAlert(AlertMessage alert);

        /**
         * Takes the number of roadblocks so auto-scrolling can cycle through them.
         */
        void startRoadBlocksAutoScroll(int size);
    }

    interface Presenter extends BasePresenter, NavigationPresenter {

        User getCurrentUser();

    }

}
