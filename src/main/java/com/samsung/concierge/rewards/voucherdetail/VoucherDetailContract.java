package com.samsung.concierge.rewards.voucherdetail;

import com.samsung.concierge.BasePresenter;
import com.samsung.concierge.BaseView;
import com.samsung.concierge.NavigationPresenter;
import com.samsung.concierge.models.Voucher;

/**
 * Ties the voucher detail screen to its presenter. There are three redeem paths: URL, code and
 * swipe.
 */
public interface VoucherDetailContract {

    /**
     * The presenter drives this view. Every UI change comes through these methods.
     */
    interface View extends BaseView<Presenter> {

        /*
        General
         */

        /** Update to show the swipe/urlVoucher screen or the code voucher screen */
        void showSwipeVoucherRedeem(boolean isSwipeVoucher);
        /** Update the voucher content */
        void updateContentUI(String imageUrl, String title, Boolean hasWonPrizeResult,
                             String subTitle, String brand, String value, String footerText,
                             String tcs, String expiryDate, String validity,
                             String termsLink, String termsBtn, String errorMessage);
        /** Show error message */
        void showErrorMessage(String title, String message);

        /*
        Url Voucher
         */

        /** Update results of Lucky Draw */
        void updateLuckyDrawResult();
        /** Open URL */
        void urlVocuherOpenURL(String url);

        /*
        Code Voucher
         */

        /** Update redemption panel status */
        void updateVoucherCodeContainerUI(String code,String msg,String expiry,String instructionMsg,String redeemExpiry);

        /* Close the activity */
        void finishActivity();


    }

    /**
     * Each redeem action applies to one voucher kind. The view chooses which panel to show through
     * showSwipeVoucherRedeem.
     */
    interface Presenter extends BasePresenter, NavigationPresenter {

        /*
        General
         */

        /** Retrieve the voucher */
        Voucher getVoucher();

        /*
        Url Voucher
         */
        void onRedeemUrlVoucher();

        /*
        Code Vouchers
         */
        void generateCode();

        /*
        Swipe Vouchers
         */
        void onRedeemSwipeVoucher();

    }

}
