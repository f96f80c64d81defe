package com.samsung.concierge.di;

import com.samsung.concierge.data.cache.ConciergeCache;
import com.samsung.concierge.data.cache.IConciergeCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Returns the ConciergeCache from its provider under the IConciergeCache interface. Instance reuse
 * depends on conciergeCacheProvider.
 */
public final class ConciergeCacheModule_ProvidesCacheFactory implements Factory<IConciergeCache> {
  private final ConciergeCacheModule module;

  private final Provider<ConciergeCache> conciergeCacheProvider;

  public ConciergeCacheModule_ProvidesCacheFactory(
      ConciergeCacheModule module, Provider<ConciergeCache> conciergeCacheProvider) {
    assert module != null;
    this.module = module;
    assert conciergeCacheProvider != null;
    this.conciergeCacheProvider = conciergeCacheProvider;
  }

  @Override
  public IConciergeCache get() {
    // A null from the module throws NullPointerException here instead of being returned.
    return Preconditions.checkNotNull(
        module.providesCache(conciergeCacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IConciergeCache> create(
      ConciergeCacheModule module, Provider<ConciergeCache> conciergeCacheProvider) {
    return new ConciergeCacheModule_ProvidesCacheFactory(module, conciergeCacheProvider);
  }
}
