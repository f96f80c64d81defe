/*
 * Dagger factory that assembles an EngagisService from a Gson provider and an EngasisInterceptor
 * provider. Each get() pulls one of each again, so whether they are shared depends on how those
 * providers are scoped.
 */
package com.samsung.concierge.data.net;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: each get() builds a new EngagisService.
 */
public final class EngagisService_Factory implements Factory<EngagisService> {
  private final Provider<Gson> gsonProvider;

  private final Provider<EngasisInterceptor> interceptorProvider;

  public EngagisService_Factory(
      Provider<Gson> gsonProvider,
      Provider<EngasisInterceptor> interceptorProvider) {
    // These asserts only run when Java assertions are enabled; otherwise a null provider fails
    // later, at get().
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert interceptorProvider != null;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public EngagisService get() {
    return new EngagisService(gsonProvider.get(), interceptorProvider.get());
  }

  public static Factory<EngagisService> create(
      Provider<Gson> gsonProvider,
      Provider<EngasisInterceptor> interceptorProvider) {
    return new EngagisService_Factory(gsonProvider, interceptorProvider);
  }

  /**
   * Builds the service directly from instances, for callers that skip providers.
   */
  public static EngagisService newEngagisService(Gson gson, EngasisInterceptor interceptor) {
    return new EngagisService(gson, interceptor);
  }
}
