/*
 * Dagger factory that keeps providers for Gson and ChinchillaInterceptor. Each get() reads both
 * providers and constructs a new ChinchillaService with its own Retrofit.
 */
package com.samsung.concierge.data.net;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: each get() builds a new ChinchillaService.
 */
public final class ChinchillaService_Factory implements Factory<ChinchillaService> {
  private final Provider<Gson> gsonProvider;

  private final Provider<ChinchillaInterceptor> interceptorProvider;

  public ChinchillaService_Factory(
      Provider<Gson> gsonProvider,
      Provider<ChinchillaInterceptor> interceptorProvider) {
    // Null providers are caught here only when assertions are enabled; otherwise they fail later,
    // in get().
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert interceptorProvider != null;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public ChinchillaService get() {
    // Every call yields a separate service rather than a shared one.
    return new ChinchillaService(gsonProvider.get(), interceptorProvider.get());
  }

  public static Factory<ChinchillaService> create(
      Provider<Gson> gsonProvider,
      Provider<ChinchillaInterceptor> interceptorProvider) {
    return new ChinchillaService_Factory(gsonProvider, interceptorProvider);
  }

  /**
   * Direct construction from ready values, without the providers.
   */
  public static ChinchillaService newChinchillaService(Gson gson, ChinchillaInterceptor interceptor) {
    return new ChinchillaService(gson, interceptor);
  }
}
