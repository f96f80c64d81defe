/*
 * Dagger factory that supplies the contract view by calling the module's provider method on each
 * get call, and throws a NullPointerException with the shown message if that method returns null.
 */
package com.samsung.concierge.rewards.voucherdetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VoucherDetailPresenterModule_ProvideVoucherDetailContractViewFactory implements Factory<VoucherDetailContract.View> {
    private final VoucherDetailPresenterModule module;

    public VoucherDetailPresenterModule_ProvideVoucherDetailContractViewFactory(VoucherDetailPresenterModule module) {
        // The assert runs only when assertions are enabled; otherwise a null module is stored and
        // fails later, in get.
        assert module != null;
        this.module = module;
    }

    @Override
    public VoucherDetailContract.View get() {
        return Preconditions.checkNotNull(module.provideVoucherDetailContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<VoucherDetailContract.View> create(VoucherDetailPresenterModule module) {
        return new VoucherDetailPresenterModule_ProvideVoucherDetailContractViewFactory(module);
    }
}
