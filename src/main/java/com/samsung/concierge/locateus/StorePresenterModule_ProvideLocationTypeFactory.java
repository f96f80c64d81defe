/*
 * Factory that supplies the module's StoreType each time get is called. Unlike the deal factory,
 * get wraps the result in Preconditions.checkNotNull, so a module built with a null store type
 * fails at injection with the quoted message.
 */
package com.samsung.concierge.locateus;

import com.samsung.concierge.locateus.domain.model.StoreType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StorePresenterModule_ProvideLocationTypeFactory implements Factory<StoreType> {
  private final StorePresenterModule module;

  public StorePresenterModule_ProvideLocationTypeFactory(StorePresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public StoreType get() {
    return Preconditions.checkNotNull(
        module.provideLocationType(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StoreType> create(StorePresenterModule module) {
    return new StorePresenterModule_ProvideLocationTypeFactory(module);
  }
}
