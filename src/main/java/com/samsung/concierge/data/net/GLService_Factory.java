/*
 * Dagger factory for GLService. Each get() builds a new service, with its own Retrofit and OkHttp
 * client, from whatever Gson and GLInterceptor the providers return on that call.
 */
package com.samsung.concierge.data.net;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: each get() builds a new GLService.
 */
public final class GLService_Factory implements Factory<GLService> {
  private final Provider<Gson> gsonProvider;

  private final Provider<GLInterceptor> interceptorProvider;

  public GLService_Factory(
      Provider<Gson> gsonProvider,
      Provider<GLInterceptor> interceptorProvider) {
    // Null checks that only run with Java assertions enabled.
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert interceptorProvider != null;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public GLService get() {
    return new GLService(gsonProvider.get(), interceptorProvider.get());
  }

  public static Factory<GLService> create(
      Provider<Gson> gsonProvider,
      Provider<GLInterceptor> interceptorProvider) {
    return new GLService_Factory(gsonProvider, interceptorProvider);
  }

  /**
   * Direct construction from instances, bypassing providers.
   */
  public static GLService newGLService(Gson gson, GLInterceptor interceptor) {
    return new GLService(gson, interceptor);
  }
}
