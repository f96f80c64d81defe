/*
 * Yields the Chinchilla API on each get() by taking a ChinchillaService from serviceProvider and
 * returning service.getChinchilla() through ApiModule. A null result throws a NullPointerException
 * with the given message instead of reaching the caller.
 */
package com.samsung.concierge.di;

import com.samsung.concierge.data.net.ChinchillaService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideChinchillaApiFactory
    implements Factory<ChinchillaService.Chinchilla> {
  private final ApiModule module;

  private final Provider<ChinchillaService> serviceProvider;

  public ApiModule_ProvideChinchillaApiFactory(
      ApiModule module, Provider<ChinchillaService> serviceProvider) {
    // These asserts are skipped unless assertions are enabled, so a null provider would only fail
    // when get() calls it.
    assert module != null;
    this.module = module;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ChinchillaService.Chinchilla get() {
    // A fresh service is requested on every call; whether it is the same object each time depends
    // on how serviceProvider is scoped.
    return Preconditions.checkNotNull(
        module.provideChinchillaApi(serviceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChinchillaService.Chinchilla> create(
      ApiModule module, Provider<ChinchillaService> serviceProvider) {
    return new ApiModule_ProvideChinchillaApiFactory(module, serviceProvider);
  }
}
