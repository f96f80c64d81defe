/*
 * Supplies the device being edited from EditDevicePresenterModule. Like the view factory, it
 * throws if the module returns null.
 */
package com.samsung.concierge.devices.editdevice;

import com.samsung.concierge.models.Device;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditDevicePresenterModule_ProvideEditDeviceFactory
    implements Factory<Device> {
  private final EditDevicePresenterModule module;

  public EditDevicePresenterModule_ProvideEditDeviceFactory(
      EditDevicePresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Device get() {
    // A null device fails here, so the presenter never receives a null device through this path.
    return Preconditions.checkNotNull(
        module.provideEditDevice(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Device> create(EditDevicePresenterModule module) {
    return new EditDevicePresenterModule_ProvideEditDeviceFactory(module);
  }
}
