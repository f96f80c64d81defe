/*
 * Supplies the module's StoreDetailContract.View to the dependency graph. Each get asks the module
 * again and throws a NullPointerException with the given message if the result is null, so a
 * module built with a null view fails at this point.
 */
package com.samsung.concierge.locateus.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoreDetailPresenterModule_ProvideStoreDetailContractViewFactory implements Factory<StoreDetailContract.View> {
  private final StoreDetailPresenterModule module;

  public StoreDetailPresenterModule_ProvideStoreDetailContractViewFactory(StoreDetailPresenterModule module) {  
    // This check runs only when assertions are enabled, so a null module otherwise fails on the
    // first get.
    assert module != null;
    this.module = module;
  }

  @Override 
  public StoreDetailContract.View get() {  
    return Preconditions.checkNotNull(
        module.provideStoreDetailContractView(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StoreDetailContract.View> create(StoreDetailPresenterModule module) {  
    return new StoreDetailPresenterModule_ProvideStoreDetailContractViewFactory(module);
  }
}
