/*
 * Supplies the remote DevicesDataSource by passing a DevicesRemoteDataSource from the injected
 * provider through the module's provide method. Each get asks the provider again, so sharing
 * follows that provider's scope.
 */
package com.samsung.concierge.devices.data.datasouce;

import com.samsung.concierge.devices.data.datasouce.remote.DevicesRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DevicesRepositoryModule_ProvideDevicesRemoteDataSourceFactory implements Factory<DevicesDataSource> {
  private final DevicesRepositoryModule module;
  private final Provider<DevicesRemoteDataSource> devicesRemoteDataSourceProvider;

  public DevicesRepositoryModule_ProvideDevicesRemoteDataSourceFactory(
      DevicesRepositoryModule module, Provider<DevicesRemoteDataSource> devicesRemoteDataSourceProvider) {  
    // The asserts guard nulls only when JVM assertions are on; otherwise a null provider fails at
    // the first get.
    assert module != null;
    this.module = module;
    assert devicesRemoteDataSourceProvider != null;
    this.devicesRemoteDataSourceProvider = devicesRemoteDataSourceProvider;
  }

  @Override
  public DevicesDataSource get() {  
    // A null result from the module's provide method is rejected here with a NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(
        module.provideDevicesRemoteDataSource(devicesRemoteDataSourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the arguments; the data source is resolved lazily in get.
   */
  public static Factory<DevicesDataSource> create(DevicesRepositoryModule module, Provider<DevicesRemoteDataSource> devicesRemoteDataSourceProvider) {  
    return new DevicesRepositoryModule_ProvideDevicesRemoteDataSourceFactory(module, devicesRemoteDataSourceProvider);
  }
}
