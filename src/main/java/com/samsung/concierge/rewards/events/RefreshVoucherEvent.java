/*
 * Event object carrying one Voucher in a package-private field for listeners in this package to
 * read.
 */
package com.samsung.concierge.rewards.events;

import com.samsung.concierge.models.Voucher;

public class RefreshVoucherEvent {
    Voucher mVoucher;

    public RefreshVoucherEvent(Voucher voucher) {
        this.mVoucher = voucher;
    }
}
