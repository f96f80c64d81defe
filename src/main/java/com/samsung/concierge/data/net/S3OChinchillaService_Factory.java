/*
 * Dagger factory for S3OChinchillaService. Each get() asks the providers for a Gson and an
 * interceptor and builds a new service, whose base URL is resolved in the service's constructor.
 */
package com.samsung.concierge.data.net;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: each get() builds a new S3OChinchillaService.
 */
public final class S3OChinchillaService_Factory implements Factory<S3OChinchillaService> {
  private final Provider<Gson> gsonProvider;

  private final Provider<S3OChinchillaInterceptor> interceptorProvider;

  public S3OChinchillaService_Factory(
      Provider<Gson> gsonProvider,
      Provider<S3OChinchillaInterceptor> interceptorProvider) {
    // Only checked when Java assertions are enabled; with them off, a null provider fails on the
    // first get().
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert interceptorProvider != null;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public S3OChinchillaService get() {
    return new S3OChinchillaService(gsonProvider.get(), interceptorProvider.get());
  }

  public static Factory<S3OChinchillaService> create(
      Provider<Gson> gsonProvider,
      Provider<S3OChinchillaInterceptor> interceptorProvider) {
    return new S3OChinchillaService_Factory(gsonProvider, interceptorProvider);
  }

  /**
   * Builds the service from ready instances without providers.
   */
  public static S3OChinchillaService newS3OChinchillaService(Gson gson, S3OChinchillaInterceptor interceptor) {
    return new S3OChinchillaService(gson, interceptor);
  }
}
