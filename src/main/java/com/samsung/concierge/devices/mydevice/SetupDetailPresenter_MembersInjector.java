/*
 * Injects a SetupDetailPresenter by calling setupListeners() on it, once per injectMembers call;
 * passing null throws NullPointerException instead of calling anything.
 */
package com.samsung.concierge.devices.mydevice;

import dagger.MembersInjector;

public final class SetupDetailPresenter_MembersInjector implements MembersInjector<SetupDetailPresenter> {
  public SetupDetailPresenter_MembersInjector() {}

  public static MembersInjector<SetupDetailPresenter> create() {
    return new SetupDetailPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(SetupDetailPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }
}
