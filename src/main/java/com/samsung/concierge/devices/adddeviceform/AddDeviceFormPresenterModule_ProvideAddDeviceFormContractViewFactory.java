/*
 * Dagger factory for the form's view: `get` asks the module each time and throws if the module
 * returns null. The constructor checks for a non-null module only when Java assertions are
 * enabled, and `create` wraps a module in a new factory.
 */
package com.samsung.concierge.devices.adddeviceform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddDeviceFormPresenterModule_ProvideAddDeviceFormContractViewFactory implements Factory<AddDeviceFormContract.View> {
  private final AddDeviceFormPresenterModule module;

  public AddDeviceFormPresenterModule_ProvideAddDeviceFormContractViewFactory(AddDeviceFormPresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AddDeviceFormContract.View get() {
    return Preconditions.checkNotNull(
        module.provideAddDeviceFormContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddDeviceFormContract.View> create(AddDeviceFormPresenterModule module) {
    return new AddDeviceFormPresenterModule_ProvideAddDeviceFormContractViewFactory(module);
  }
}
