/*
 * Supplies the module's store Location to the dependency graph, asking the module on every get. A
 * null store makes get throw a NullPointerException with the given message, which stops injection
 * before the presenter is built.
 */
package com.samsung.concierge.locateus.detail;

import com.samsung.concierge.locateus.domain.model.Location;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoreDetailPresenterModule_ProvideStoreFactory implements Factory<Location> {
  private final StoreDetailPresenterModule module;

  public StoreDetailPresenterModule_ProvideStoreFactory(StoreDetailPresenterModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override 
  public Location get() {  
    return Preconditions.checkNotNull(
        module.provideStore(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Location> create(StoreDetailPresenterModule module) {  
    return new StoreDetailPresenterModule_ProvideStoreFactory(module);
  }
}
