/*
 * Factory Dagger calls for each Deal request; get delegates to the module's provideDeal and
 * returns the result as it is, null included, since no null check is applied.
 */
package com.samsung.concierge.locateus;

import com.samsung.concierge.models.Deal;

import dagger.internal.Factory;

public final class StorePresenterModule_ProvideDealFactory implements Factory<Deal> {
  private final StorePresenterModule module;

  public StorePresenterModule_ProvideDealFactory(StorePresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Deal get() {
    return module.provideDeal();
  }

  public static Factory<Deal> create(StorePresenterModule module) {
    return new StorePresenterModule_ProvideDealFactory(module);
  }
}
