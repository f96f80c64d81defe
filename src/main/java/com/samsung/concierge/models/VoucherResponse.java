/*
 * Response bodies for voucher calls: the base type carries an error string, one subclass adds a
 * redeem success flag, and another adds the voucher code, lucky-draw result texts and a win flag.
 */
package com.samsung.concierge.models;

public class VoucherResponse {

    public String error;

    public static class VoucherRedeemResponse extends VoucherResponse {
        /**
         * Every new instance starts as unsuccessful until something sets it.
         */
        public boolean success = false;

        @Override
        public String toString() {
            return "VoucherRedeemResponse{" +
                    "success=" + success +
                    '}';
        }
    }

    public static class VoucherCodeResponse extends VoucherResponse {
        public String code;
        public String lucky_draw_result_true;
        public String lucky_draw_result_false;
        public boolean win_status;

        @Override
        public String toString() {
            return "VoucherCodeResponse{" +
                    "code='" + code + '\'' +
                    '}';
        }
    }
}
