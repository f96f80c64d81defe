/*
 * Completes an EditDevicePresenter by calling setupListeners() on it; a null instance throws
 * NullPointerException, and injecting the same presenter twice calls setupListeners() twice.
 */
package com.samsung.concierge.devices.editdevice;

import dagger.MembersInjector;

public final class EditDevicePresenter_MembersInjector implements MembersInjector<EditDevicePresenter> {
  public EditDevicePresenter_MembersInjector() {}

  public static MembersInjector<EditDevicePresenter> create() {
    return new EditDevicePresenter_MembersInjector();
  }

  @Override
  public void injectMembers(EditDevicePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }
}
