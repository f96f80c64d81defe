/*
 * Defines the two-way contract between the rewards screen's presenter and its view. The view
 * forwards user actions to the Presenter: activity results, and the two call-to-action buttons on
 * each privilege card and each voucher. The Presenter pushes roadblocks, privilege cards, voucher
 * campaigns and alerts back through the View methods. RewardsFragment is the view side.
 */
package com.samsung.concierge.rewards;

import android.content.Intent;

import com.samsung.concierge.BasePresenter;
import com.samsung.concierge.BaseView;
import com.samsung.concierge.NavigationPresenter;
import com.samsung.concierge.inbox.domain.model.AlertMessage;
import com.samsung.concierge.metrics.ITracker;
import com.samsung.concierge.models.PrivilegeCard;
import com.samsung.concierge.models.Roadblock;
import com.samsung.concierge.models.Voucher;

import java.util.List;

public interface RewardsContract {
    interface Presenter extends BasePresenter, NavigationPresenter {

        void onActivityForResult(int requestCode, int resultCode, Intent data);
        void processPrivelegeCTAButton1Selected(PrivilegeCard privilegeCard, String title, int pos);
        void processPrivelegeCTAButton2Selected(PrivilegeCard privilegeCard, String title, int pos);
        void processVoucherCTAButton1Selected(Voucher mVoucher, String title, int pos);
        void processVoucherCTAButton2Selected(Voucher mVoucher, String title, int pos);

        ITracker getTracker();
    }

    interface View extends BaseView<Presenter> {
        void showRoadBlocks(List<Roadblock> payload);
        /**
         * RewardsFragment reads delay as seconds, and a value of zero or less starts no
         * auto-scroll.
         */
        void startRoadBlocksAutoScroll(int delay);
        void showPrivilegeCards(List<PrivilegeCard> data);
        void showVoucherCampaigns(List<Voucher> data);
        void showAlert(AlertMessage message);
    }
}
