/*
 * Builds a DevicesRepository from four providers: a Context, the remote and local
 * DevicesDataSource, and an IConciergeCache. Each get resolves every provider again and constructs
 * a new repository, so any sharing must come from a scope applied elsewhere.
 */
package com.samsung.concierge.devices.data.datasouce;

import android.content.Context;

import com.samsung.concierge.data.cache.IConciergeCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DevicesRepository_Factory implements Factory<DevicesRepository> {
  private final Provider<Context> contextProvider;
  private final Provider<DevicesDataSource> devicesRemoteDataSourceProvider;
  /**
   * Same type as the remote provider, so the two are told apart only by their position in the
   * constructor.
   */
  private final Provider<DevicesDataSource> devicesLocalDataSourceProvider;
  private final Provider<IConciergeCache> memoryCacheProvider;

  public DevicesRepository_Factory(
      Provider<Context> contextProvider, 
      Provider<DevicesDataSource> devicesRemoteDataSourceProvider, 
      Provider<DevicesDataSource> devicesLocalDataSourceProvider, 
      Provider<IConciergeCache> memoryCacheProvider) {  
    // With JVM assertions off these checks do nothing, and a null provider only fails inside get.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert devicesRemoteDataSourceProvider != null;
    this.devicesRemoteDataSourceProvider = devicesRemoteDataSourceProvider;
    assert devicesLocalDataSourceProvider != null;
    this.devicesLocalDataSourceProvider = devicesLocalDataSourceProvider;
    assert memoryCacheProvider != null;
    this.memoryCacheProvider = memoryCacheProvider;
  }

  @Override
  public DevicesRepository get() {  
    // Argument order matters: remote comes before local, and since both are DevicesDataSource, a
    // swap would still compile but invert the roles.
    return new DevicesRepository(contextProvider.get(), devicesRemoteDataSourceProvider.get(), devicesLocalDataSourceProvider.get(), memoryCacheProvider.get());
  }

  /**
   * Static convenience that just forwards to the constructor.
   */
  public static Factory<DevicesRepository> create(Provider<Context> contextProvider, Provider<DevicesDataSource> devicesRemoteDataSourceProvider, Provider<DevicesDataSource> devicesLocalDataSourceProvider, Provider<IConciergeCache> memoryCacheProvider) {  
    return new DevicesRepository_Factory(contextProvider, devicesRemoteDataSourceProvider, devicesLocalDataSourceProvider, memoryCacheProvider);
  }
}
