/*
 * Builds UserRemoteDataSource instances for dependency injection from three providers: IAppboy,
 * ChinchillaService and IConciergeCache. The static create wraps the providers in a new factory,
 * and each get call asks every provider for a value and passes the three values to the constructor
 * in that order. The asserts only run when Java assertions are enabled; without them a null
 * provider shows up later as a NullPointerException inside get.
 */
package com.samsung.concierge.more.data.datasource.remote;

import com.appboy.IAppboy;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.data.net.ChinchillaService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRemoteDataSource_Factory implements Factory<UserRemoteDataSource> {
  private final Provider<IAppboy> appboyProvider;

  private final Provider<ChinchillaService> chinchillaServiceProvider;

  private final Provider<IConciergeCache> conciergeCacheProvider;

  public UserRemoteDataSource_Factory(
      Provider<IAppboy> appboyProvider,
      Provider<ChinchillaService> chinchillaServiceProvider,
      Provider<IConciergeCache> conciergeCacheProvider) {
    assert appboyProvider != null;
    this.appboyProvider = appboyProvider;
    assert chinchillaServiceProvider != null;
    this.chinchillaServiceProvider = chinchillaServiceProvider;
    assert conciergeCacheProvider != null;
    this.conciergeCacheProvider = conciergeCacheProvider;
  }

  @Override
  public UserRemoteDataSource get() {
    // A new data source is built on every get; whether the three dependencies are shared between
    // calls depends on how each provider is scoped.
    return new UserRemoteDataSource(
        appboyProvider.get(), chinchillaServiceProvider.get(), conciergeCacheProvider.get());
  }

  public static Factory<UserRemoteDataSource> create(
      Provider<IAppboy> appboyProvider,
      Provider<ChinchillaService> chinchillaServiceProvider,
      Provider<IConciergeCache> conciergeCacheProvider) {
    return new UserRemoteDataSource_Factory(
        appboyProvider, chinchillaServiceProvider, conciergeCacheProvider);
  }
}
