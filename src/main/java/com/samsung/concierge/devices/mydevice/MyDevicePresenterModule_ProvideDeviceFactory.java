/*
 * Dagger factory for the Device binding: create() wraps a module, and each get() calls that
 * module's provideDevice(), returning whatever device the module was built with.
 */
package com.samsung.concierge.devices.mydevice;

import com.samsung.concierge.models.Device;

import dagger.internal.Factory;

public final class MyDevicePresenterModule_ProvideDeviceFactory implements Factory<Device> {
  private final MyDevicePresenterModule module;

  public MyDevicePresenterModule_ProvideDeviceFactory(MyDevicePresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Device get() {
    return module.provideDevice();
  }

  public static Factory<Device> create(MyDevicePresenterModule module) {
    return new MyDevicePresenterModule_ProvideDeviceFactory(module);
  }
}
