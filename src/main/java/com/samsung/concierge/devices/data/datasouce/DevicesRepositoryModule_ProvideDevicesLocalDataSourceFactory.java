/*
 * Supplies the local DevicesDataSource by passing a DevicesLocalDataSource from the injected
 * provider through the module's provide method. A new lookup happens on every get, so whether the
 * instance is shared depends on that provider.
 */
package com.samsung.concierge.devices.data.datasouce;

import com.samsung.concierge.devices.data.datasouce.local.DevicesLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DevicesRepositoryModule_ProvideDevicesLocalDataSourceFactory implements Factory<DevicesDataSource> {
  private final DevicesRepositoryModule module;
  private final Provider<DevicesLocalDataSource> devicesLocalDataSourceProvider;

  public DevicesRepositoryModule_ProvideDevicesLocalDataSourceFactory(
      DevicesRepositoryModule module, Provider<DevicesLocalDataSource> devicesLocalDataSourceProvider) {  
    // These asserts only run when JVM assertions are enabled, so otherwise a null argument
    // surfaces later as a NullPointerException in get.
    assert module != null;
    this.module = module;
    assert devicesLocalDataSourceProvider != null;
    this.devicesLocalDataSourceProvider = devicesLocalDataSourceProvider;
  }

  @Override
  public DevicesDataSource get() {  
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideDevicesLocalDataSource(devicesLocalDataSourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that only wraps the arguments; no instance is built until get is called.
   */
  public static Factory<DevicesDataSource> create(DevicesRepositoryModule module, Provider<DevicesLocalDataSource> devicesLocalDataSourceProvider) {  
    return new DevicesRepositoryModule_ProvideDevicesLocalDataSourceFactory(module, devicesLocalDataSourceProvider);
  }
}
