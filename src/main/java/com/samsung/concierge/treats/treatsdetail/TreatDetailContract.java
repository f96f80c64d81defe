/*
 * Pairs a view and a presenter for the treat detail screen. The view renders a deal, its
 * redemption state, like status, related deals and expired or over-limit notices, and the
 * presenter handles terms, sharing, likes and the redeem steps.
 */
package com.samsung.concierge.treats.treatsdetail;

import com.samsung.concierge.BasePresenter;
import com.samsung.concierge.BaseView;
import com.samsung.concierge.NavigationPresenter;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.models.Deal;
import com.samsung.concierge.models.RedeemStatus;
import com.samsung.concierge.models.User;

import java.util.List;

public interface TreatDetailContract {
    interface View extends BaseView<Presenter> {
        void showTreatDetails(Deal deal);
        /**
         * Receives already formatted strings and counts, so the view only displays values and
         * derives nothing from the Deal.
         */
        void showDealContent(Deal deal, String nearestLocationDueDate, String imageBitmapPath, String merchantName, String subTitle, String detail, String nearestDistance, String nearestAddress, int likes, boolean isLiked);
        void showRedemptionContent(Boolean isSwipe, Boolean swipeRemaining, String merchantName, String subTitle, String detail, String code, long remainingTimeSeconds);
        void updateLikeDrawable(Boolean liked);
        void showRateApp();
        void showRedeem();
        void showThankYou();
        void showRelatedDealListing(List<Deal> coupons);
        void showExpired(User user);
        void showOverLimit(User user);
    }

    /**
     * Also extends NavigationPresenter, so screen navigation goes through this same presenter.
     */
    interface Presenter extends BasePresenter, NavigationPresenter {
        void loadTermsConditions();
        void onShareDeal();
        void setTrackerTreatsRedeemed(boolean redeemed);
        void startRedeem();
        IConciergeCache getConciergeCache();
        void confirmRedeem();
        void handleRedeemResponseStatus(RedeemStatus redeemStatus);
        void processLike(Boolean isChecked);
    }
}
