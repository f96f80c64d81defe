/*
 * Dagger factory that keeps providers for Gson and ApptBookingInterceptor. Each get() reads both
 * providers and constructs a new ApptBookingService, which builds its own Retrofit proxy.
 */
package com.samsung.concierge.data.net;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: each get() builds a new ApptBookingService.
 */
public final class ApptBookingService_Factory implements Factory<ApptBookingService> {
  private final Provider<Gson> gsonProvider;

  private final Provider<ApptBookingInterceptor> interceptorProvider;

  public ApptBookingService_Factory(
      Provider<Gson> gsonProvider,
      Provider<ApptBookingInterceptor> interceptorProvider) {
    // Null providers are caught here only when assertions are enabled; otherwise they fail later,
    // in get().
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert interceptorProvider != null;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public ApptBookingService get() {
    // Each call yields a separate service with its own Retrofit.
    return new ApptBookingService(gsonProvider.get(), interceptorProvider.get());
  }

  public static Factory<ApptBookingService> create(
      Provider<Gson> gsonProvider,
      Provider<ApptBookingInterceptor> interceptorProvider) {
    return new ApptBookingService_Factory(gsonProvider, interceptorProvider);
  }

  /**
   * Direct construction from ready values, without the providers.
   */
  public static ApptBookingService newApptBookingService(Gson gson, ApptBookingInterceptor interceptor) {
    return new ApptBookingService(gson, interceptor);
  }
}
