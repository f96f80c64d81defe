/*
 * Hands the view held by OnlineStorePresenterModule to the injector. get() returns the module's
 * stored instance on every call and throws NullPointerException if the module holds null.
 */
package com.samsung.concierge.home.onlinestore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnlineStorePresenterModule_ProvideShopNowContractViewFactory implements Factory<OnlineStoreContract.View> {
  private final OnlineStorePresenterModule module;

  public OnlineStorePresenterModule_ProvideShopNowContractViewFactory(OnlineStorePresenterModule module) {
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public OnlineStoreContract.View get() {
    return Preconditions.checkNotNull(
        module.provideShopNowContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OnlineStoreContract.View> create(OnlineStorePresenterModule module) {
    return new OnlineStorePresenterModule_ProvideShopNowContractViewFactory(module);
  }
}
