/*
 * Factory that supplies the StoreContract.View held by the module on each get call. A null view is
 * rejected by checkNotNull with the quoted message rather than injected, and create is a static
 * shortcut for the constructor.
 */
package com.samsung.concierge.locateus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StorePresenterModule_ProvideStoreContractViewFactory implements Factory<StoreContract.View> {
  private final StorePresenterModule module;

  public StorePresenterModule_ProvideStoreContractViewFactory(StorePresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public StoreContract.View get() {
    return Preconditions.checkNotNull(
        module.provideStoreContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StoreContract.View> create(StorePresenterModule module) {
    return new StorePresenterModule_ProvideStoreContractViewFactory(module);
  }
}
