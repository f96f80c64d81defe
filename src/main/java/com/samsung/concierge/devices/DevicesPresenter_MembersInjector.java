/*
 * Injects a DevicesPresenter by calling its setupListeners() method; that call is the whole
 * injection step, and a null instance is rejected with NullPointerException before it.
 */
package com.samsung.concierge.devices;

import dagger.MembersInjector;

public final class DevicesPresenter_MembersInjector implements MembersInjector<DevicesPresenter> {
  public DevicesPresenter_MembersInjector() {}

  public static MembersInjector<DevicesPresenter> create() {
    return new DevicesPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(DevicesPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }
}
