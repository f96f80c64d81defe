/*
 * Declares the single call that fills a VoucherDetailActivity's injected fields.
 */
package com.samsung.concierge.rewards.voucherdetail;

public interface VoucherDetailComponent {
    void inject(VoucherDetailActivity activity);
}
