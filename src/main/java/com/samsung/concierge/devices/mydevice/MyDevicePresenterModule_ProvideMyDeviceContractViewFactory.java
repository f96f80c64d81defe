/*
 * Supplies MyDeviceContract.View by asking a MyDevicePresenterModule for it, and guarantees
 * callers never receive a null view.
 */
package com.samsung.concierge.devices.mydevice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyDevicePresenterModule_ProvideMyDeviceContractViewFactory implements Factory<MyDeviceContract.View> {
  private final MyDevicePresenterModule module;

  public MyDevicePresenterModule_ProvideMyDeviceContractViewFactory(MyDevicePresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MyDeviceContract.View get() {  
    // Each call asks the module again, and a null from provideMyDeviceContractView becomes a
    // NullPointerException with this message instead of reaching the caller.
    return Preconditions.checkNotNull(
        module.provideMyDeviceContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyDeviceContract.View> create(MyDevicePresenterModule module) {  
    return new MyDevicePresenterModule_ProvideMyDeviceContractViewFactory(module);
  }
}
