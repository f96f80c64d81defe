/*
 * Supplies the edit-device view from EditDevicePresenterModule and refuses a null result. When
 * Java assertions are enabled, the constructor asserts that the module is not null.
 */
package com.samsung.concierge.devices.editdevice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditDevicePresenterModule_ProvideEditDeviceContractViewFactory
    implements Factory<EditDeviceContract.View> {
  private final EditDevicePresenterModule module;

  public EditDevicePresenterModule_ProvideEditDeviceContractViewFactory(
      EditDevicePresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public EditDeviceContract.View get() {
    // If the module returns a null view, this fails here with the given message. Without the
    // check, the error would show up later inside the presenter.
    return Preconditions.checkNotNull(
        module.provideEditDeviceContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EditDeviceContract.View> create(EditDevicePresenterModule module) {
    return new EditDevicePresenterModule_ProvideEditDeviceContractViewFactory(module);
  }
}
