/*
 * Dagger factory that keeps providers for a Context and an IConciergeCache. Each get() builds a
 * new CmsInterceptor, so any device set on one instance does not carry over to another.
 */
package com.samsung.concierge.data.net;

import android.content.Context;
import com.samsung.concierge.data.cache.IConciergeCache;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: each get() builds a new CmsInterceptor.
 */
public final class CmsInterceptor_Factory implements Factory<CmsInterceptor> {
  private final Provider<Context> contextProvider;

  private final Provider<IConciergeCache> conciergeCacheProvider;

  public CmsInterceptor_Factory(
      Provider<Context> contextProvider,
      Provider<IConciergeCache> conciergeCacheProvider) {
    // Null providers are caught here only when assertions are enabled; otherwise they fail later,
    // in get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert conciergeCacheProvider != null;
    this.conciergeCacheProvider = conciergeCacheProvider;
  }

  @Override
  public CmsInterceptor get() {
    // Providers are read per call, so each new interceptor gets whatever Context and cache they
    // yield at that moment.
    return new CmsInterceptor(contextProvider.get(), conciergeCacheProvider.get());
  }

  public static Factory<CmsInterceptor> create(
      Provider<Context> contextProvider,
      Provider<IConciergeCache> conciergeCacheProvider) {
    return new CmsInterceptor_Factory(contextProvider, conciergeCacheProvider);
  }

  /**
   * Direct construction from ready values, without the providers.
   */
  public static CmsInterceptor newCmsInterceptor(Context context, IConciergeCache conciergeCache) {
    return new CmsInterceptor(context, conciergeCache);
  }
}
