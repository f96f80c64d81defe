/*
 * Supplies a Voucher to the dependency graph by asking the module's provideVoucher on every get
 * call and refusing a null result.
 */
package com.samsung.concierge.rewards.voucherdetail;

import com.samsung.concierge.models.Voucher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VoucherDetailPresenterModule_ProvideVoucherFactory
    implements Factory<Voucher> {
  private final VoucherDetailPresenterModule module;

  public VoucherDetailPresenterModule_ProvideVoucherFactory(VoucherDetailPresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Voucher get() {
    // The module is called anew on each get, so any reuse of one Voucher is the module's job; a
    // null return throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideVoucher(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Voucher> create(VoucherDetailPresenterModule module) {
    return new VoucherDetailPresenterModule_ProvideVoucherFactory(module);
  }
}
