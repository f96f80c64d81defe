/*
 * Supplies the HomeContract.View stored in HomePresenterModule to Dagger. get() asks the module on
 * every call and throws a NullPointerException with the given message if it returns null.
 */
package com.samsung.concierge.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomePresenterModule_ProvideHomeContractViewFactory
    implements Factory<HomeContract.View> {
  private final HomePresenterModule module;

  public HomePresenterModule_ProvideHomeContractViewFactory(HomePresenterModule module) {
    // Checked only when assertions are enabled at run time.
    assert module != null;
    this.module = module;
  }

  @Override
  public HomeContract.View get() {
    return Preconditions.checkNotNull(
        module.provideHomeContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeContract.View> create(HomePresenterModule module) {
    return new HomePresenterModule_ProvideHomeContractViewFactory(module);
  }
}
