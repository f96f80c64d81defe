/*
 * Exposes the store list stored in OnlineStorePresenterModule. Each get() returns the list the
 * module holds, so every caller shares that one list, and a null list throws NullPointerException
 * with the message below.
 */
package com.samsung.concierge.home.onlinestore;

import com.samsung.concierge.models.MerchantsEstore;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnlineStorePresenterModule_ProvideStoreListFactory implements Factory<List<MerchantsEstore>> {
  private final OnlineStorePresenterModule module;

  public OnlineStorePresenterModule_ProvideStoreListFactory(OnlineStorePresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public List<MerchantsEstore> get() {
    return Preconditions.checkNotNull(
        module.provideStoreList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<MerchantsEstore>> create(OnlineStorePresenterModule module) {
    return new OnlineStorePresenterModule_ProvideStoreListFactory(module);
  }
}
