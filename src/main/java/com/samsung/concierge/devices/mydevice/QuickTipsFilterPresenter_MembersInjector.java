/*
 * Members injector whose only work is calling setupListeners() on a QuickTipsFilterPresenter,
 * after refusing a null instance with NullPointerException; the call repeats on every
 * injectMembers.
 */
package com.samsung.concierge.devices.mydevice;

import dagger.MembersInjector;

public final class QuickTipsFilterPresenter_MembersInjector implements MembersInjector<QuickTipsFilterPresenter> {
  public QuickTipsFilterPresenter_MembersInjector() {}

  public static MembersInjector<QuickTipsFilterPresenter> create() {
    return new QuickTipsFilterPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(QuickTipsFilterPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }
}
