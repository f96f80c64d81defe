/*
 * Dagger module that supplies the voucher detail screen's view and voucher; both are fixed when
 * the module is constructed and returned unchanged on every request.
 */
package com.samsung.concierge.rewards.voucherdetail;

import com.samsung.concierge.models.Voucher;

import dagger.Module;
import dagger.Provides;

@Module
public class VoucherDetailPresenterModule {

    private VoucherDetailContract.View mView;
    private Voucher mVoucher;

    public VoucherDetailPresenterModule(VoucherDetailContract.View view, Voucher voucher) {
        mView = view;
        mVoucher = voucher;
    }

    @Provides
    VoucherDetailContract.View provideVoucherDetailContractView() {
        return mView;
    }

    @Provides
    Voucher provideVoucher() {
        return mVoucher;
    }
}
