/*
 * Dagger factory for VocInterceptor. Each get() wraps whatever IConciergeCache the provider
 * returns in a new interceptor.
 */
package com.samsung.concierge.data.net;

import com.samsung.concierge.data.cache.IConciergeCache;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: each get() builds a new VocInterceptor.
 */
public final class VocInterceptor_Factory implements Factory<VocInterceptor> {
  private final Provider<IConciergeCache> conciergeCacheProvider;

  public VocInterceptor_Factory(
      Provider<IConciergeCache> conciergeCacheProvider) {
    // Only checked when Java assertions are enabled.
    assert conciergeCacheProvider != null;
    this.conciergeCacheProvider = conciergeCacheProvider;
  }

  @Override
  public VocInterceptor get() {
    // The interceptor reads the token from this cache per request, so the provider's scope decides
    // which token store it sees.
    return new VocInterceptor(conciergeCacheProvider.get());
  }

  public static Factory<VocInterceptor> create(
      Provider<IConciergeCache> conciergeCacheProvider) {
    return new VocInterceptor_Factory(conciergeCacheProvider);
  }

  public static VocInterceptor newVocInterceptor(IConciergeCache conciergeCache) {
    return new VocInterceptor(conciergeCache);
  }
}
