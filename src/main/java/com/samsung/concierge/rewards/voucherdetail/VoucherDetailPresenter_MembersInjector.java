/*
 * Dagger injector for the voucher detail presenter: injectMembers calls the presenter's
 * setupListeners() on an instance that is already constructed.
 */
package com.samsung.concierge.rewards.voucherdetail;

import dagger.MembersInjector;

public final class VoucherDetailPresenter_MembersInjector implements MembersInjector<VoucherDetailPresenter> {
  public static MembersInjector<VoucherDetailPresenter> create() {
    return new VoucherDetailPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(VoucherDetailPresenter instance) {
    // Rejects null with a NullPointerException before calling into it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }
}
