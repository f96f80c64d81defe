/*
 * A Dagger factory for UpdateDevice. Each get() takes a DevicesRepository from the provider, calls
 * the package-private constructor, and runs the members injector on the new object before
 * returning it.
 */
package com.samsung.concierge.devices.domain.usecase;

import com.samsung.concierge.devices.data.datasouce.DevicesRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UpdateDevice_Factory implements Factory<UpdateDevice> {
  private final MembersInjector<UpdateDevice> updateDeviceMembersInjector;
  private final Provider<DevicesRepository> devicesRepositoryProvider;

  public UpdateDevice_Factory(
      MembersInjector<UpdateDevice> updateDeviceMembersInjector,
      Provider<DevicesRepository> devicesRepositoryProvider) {
    // Asserts only fire when assertions are enabled; otherwise a null argument is stored and fails
    // later in get().
    assert updateDeviceMembersInjector != null;
    this.updateDeviceMembersInjector = updateDeviceMembersInjector;
    assert devicesRepositoryProvider != null;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
  }

  @Override
  public UpdateDevice get() {
    // Nothing is cached: every call builds a new UpdateDevice and asks the provider again.
    return MembersInjectors.injectMembers(
        updateDeviceMembersInjector, new UpdateDevice(devicesRepositoryProvider.get()));
  }

  /**
   * Generated components call this; DaggerEditDeviceComponent passes MembersInjectors.noOp() as
   * the injector.
   */
  public static Factory<UpdateDevice> create(
      MembersInjector<UpdateDevice> updateDeviceMembersInjector,
      Provider<DevicesRepository> devicesRepositoryProvider) {
    return new UpdateDevice_Factory(updateDeviceMembersInjector, devicesRepositoryProvider);
  }
}
