/*
 * Members injector for AddDeviceFormPresenter: injecting an instance means calling
 * setupListeners() on it once per injectMembers call, after a null instance has been rejected with
 * NullPointerException.
 */
package com.samsung.concierge.devices.adddeviceform;

import dagger.MembersInjector;

public final class AddDeviceFormPresenter_MembersInjector implements MembersInjector<AddDeviceFormPresenter> {
  public AddDeviceFormPresenter_MembersInjector() {}

  public static MembersInjector<AddDeviceFormPresenter> create() {
    return new AddDeviceFormPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(AddDeviceFormPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }
}
