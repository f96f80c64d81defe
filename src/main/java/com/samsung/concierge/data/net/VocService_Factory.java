/*
 * Dagger factory for VocService. Each get() pulls a Gson, a VocInterceptor and a
 * VocSessionInterceptor from their providers and builds a new service with two new Retrofit
 * clients.
 */
package com.samsung.concierge.data.net;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: each get() builds a new VocService.
 */
public final class VocService_Factory implements Factory<VocService> {
  private final Provider<Gson> gsonProvider;

  private final Provider<VocInterceptor> vocInterceptorProvider;

  private final Provider<VocSessionInterceptor> vocSessionInterceptorProvider;

  public VocService_Factory(
      Provider<Gson> gsonProvider,
      Provider<VocInterceptor> vocInterceptorProvider,
      Provider<VocSessionInterceptor> vocSessionInterceptorProvider) {
    // These null checks only run when Java assertions are enabled; with them off, a null provider
    // fails at the first get().
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert vocInterceptorProvider != null;
    this.vocInterceptorProvider = vocInterceptorProvider;
    assert vocSessionInterceptorProvider != null;
    this.vocSessionInterceptorProvider = vocSessionInterceptorProvider;
  }

  @Override
  public VocService get() {
    // The plain interceptor goes to the report API and the session interceptor to the token API,
    // as VocService's constructor wires them.
    return new VocService(gsonProvider.get(), vocInterceptorProvider.get(), vocSessionInterceptorProvider.get());
  }

  public static Factory<VocService> create(
      Provider<Gson> gsonProvider,
      Provider<VocInterceptor> vocInterceptorProvider,
      Provider<VocSessionInterceptor> vocSessionInterceptorProvider) {
    return new VocService_Factory(gsonProvider, vocInterceptorProvider, vocSessionInterceptorProvider);
  }

  /**
   * Direct construction from instances, without providers.
   */
  public static VocService newVocService(Gson gson, VocInterceptor vocInterceptor, VocSessionInterceptor vocSessionInterceptor) {
    return new VocService(gson, vocInterceptor, vocSessionInterceptor);
  }
}
