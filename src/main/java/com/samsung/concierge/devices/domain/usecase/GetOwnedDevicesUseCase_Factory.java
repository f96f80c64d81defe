/*
 * Dagger factory for GetOwnedDevicesUseCase. Each get() call creates a new use case around the
 * repository the provider returns, then runs the members injector on it. The static create() wraps
 * the constructor so callers can hold the result as a Factory.
 */
package com.samsung.concierge.devices.domain.usecase;

import com.samsung.concierge.devices.data.datasouce.DevicesRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetOwnedDevicesUseCase_Factory implements Factory<GetOwnedDevicesUseCase> {
  private final MembersInjector<GetOwnedDevicesUseCase> getOwnedDevicesUseCaseMembersInjector;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  public GetOwnedDevicesUseCase_Factory(
      MembersInjector<GetOwnedDevicesUseCase> getOwnedDevicesUseCaseMembersInjector,
      Provider<DevicesRepository> devicesRepositoryProvider) {
    // Checked only when JVM assertions are enabled. Otherwise a null argument is stored without
    // complaint.
    assert getOwnedDevicesUseCaseMembersInjector != null;
    this.getOwnedDevicesUseCaseMembersInjector = getOwnedDevicesUseCaseMembersInjector;
    assert devicesRepositoryProvider != null;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
  }

  @Override
  public GetOwnedDevicesUseCase get() {
    // No instance is kept here. Two get() calls give two separate use cases, each built from its
    // own provider lookup.
    return MembersInjectors.injectMembers(
        getOwnedDevicesUseCaseMembersInjector,
        new GetOwnedDevicesUseCase(devicesRepositoryProvider.get()));
  }

  public static Factory<GetOwnedDevicesUseCase> create(
      MembersInjector<GetOwnedDevicesUseCase> getOwnedDevicesUseCaseMembersInjector,
      Provider<DevicesRepository> devicesRepositoryProvider) {
    return new GetOwnedDevicesUseCase_Factory(
        getOwnedDevicesUseCaseMembersInjector, devicesRepositoryProvider);
  }
}
