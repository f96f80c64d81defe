/*
 * Dagger factory for DeleteDevice. get pulls a DevicesRepository from its provider, builds the use
 * case with it, and runs members injection on the result. The static create method wraps the same
 * two inputs in a new factory.
 */
package com.samsung.concierge.devices.domain.usecase;

import com.samsung.concierge.devices.data.datasouce.DevicesRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DeleteDevice_Factory implements Factory<DeleteDevice> {
  private final MembersInjector<DeleteDevice> deleteDeviceMembersInjector;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  public DeleteDevice_Factory(
      MembersInjector<DeleteDevice> deleteDeviceMembersInjector,
      Provider<DevicesRepository> devicesRepositoryProvider) {
    // These checks are skipped unless assertions are enabled, so a null argument can be stored and
    // then fail later in get.
    assert deleteDeviceMembersInjector != null;
    this.deleteDeviceMembersInjector = deleteDeviceMembersInjector;
    assert devicesRepositoryProvider != null;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
  }

  @Override
  public DeleteDevice get() {
    // Each get returns a new DeleteDevice and calls the repository provider again. Whether they
    // share one repository is up to that provider.
    return MembersInjectors.injectMembers(
        deleteDeviceMembersInjector, new DeleteDevice(devicesRepositoryProvider.get()));
  }

  public static Factory<DeleteDevice> create(
      MembersInjector<DeleteDevice> deleteDeviceMembersInjector,
      Provider<DevicesRepository> devicesRepositoryProvider) {
    return new DeleteDevice_Factory(deleteDeviceMembersInjector, devicesRepositoryProvider);
  }
}
