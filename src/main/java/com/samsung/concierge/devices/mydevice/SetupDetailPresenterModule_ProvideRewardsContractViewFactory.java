/*
 * Lets Dagger obtain the detail view from the module. Each get calls the module method and throws
 * a NullPointerException with the given message if that method returns null.
 */
package com.samsung.concierge.devices.mydevice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class SetupDetailPresenterModule_ProvideRewardsContractViewFactory
    implements Factory<SetupDetailContract.View> {
  private final SetupDetailPresenterModule module;

  public SetupDetailPresenterModule_ProvideRewardsContractViewFactory(
      SetupDetailPresenterModule module) {
    // Java asserts run only when enabled, so otherwise a null module is not rejected here.
    assert module != null;
    this.module = module;
  }

  @Override
  public SetupDetailContract.View get() {
    return Preconditions.checkNotNull(
        module.provideRewardsContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SetupDetailContract.View> create(SetupDetailPresenterModule module) {
    return new SetupDetailPresenterModule_ProvideRewardsContractViewFactory(module);
  }
}
