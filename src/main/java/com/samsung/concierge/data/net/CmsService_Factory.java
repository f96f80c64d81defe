/*
 * Dagger factory that keeps providers for Gson and CmsInterceptor. Each get() reads both providers
 * and constructs a new CmsService, which builds its own Retrofit and proxies around that
 * interceptor.
 */
package com.samsung.concierge.data.net;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: each get() builds a new CmsService.
 */
public final class CmsService_Factory implements Factory<CmsService> {
  private final Provider<Gson> gsonProvider;

  private final Provider<CmsInterceptor> interceptorProvider;

  public CmsService_Factory(
      Provider<Gson> gsonProvider,
      Provider<CmsInterceptor> interceptorProvider) {
    // Null providers are caught here only when assertions are enabled; otherwise they fail later,
    // in get().
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert interceptorProvider != null;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public CmsService get() {
    // Every call yields a separate service rather than a shared one.
    return new CmsService(gsonProvider.get(), interceptorProvider.get());
  }

  public static Factory<CmsService> create(
      Provider<Gson> gsonProvider,
      Provider<CmsInterceptor> interceptorProvider) {
    return new CmsService_Factory(gsonProvider, interceptorProvider);
  }

  /**
   * Direct construction from ready values, without the providers.
   */
  public static CmsService newCmsService(Gson gson, CmsInterceptor interceptor) {
    return new CmsService(gson, interceptor);
  }
}
