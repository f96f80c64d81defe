/*
 * Dagger factory for GetCurrentDeviceUseCase. get takes a DevicesRepository from its provider,
 * constructs the use case with it, and passes the new instance through the members injector before
 * returning it. create is the static way to build the factory from an injector and a provider.
 */
package com.samsung.concierge.devices.domain.usecase;

import com.samsung.concierge.devices.data.datasouce.DevicesRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetCurrentDeviceUseCase_Factory implements Factory<GetCurrentDeviceUseCase> {
  private final MembersInjector<GetCurrentDeviceUseCase> getCurrentDeviceUseCaseMembersInjector;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  public GetCurrentDeviceUseCase_Factory(
      MembersInjector<GetCurrentDeviceUseCase> getCurrentDeviceUseCaseMembersInjector,
      Provider<DevicesRepository> devicesRepositoryProvider) {
    // These asserts take effect only with assertions enabled. Otherwise a null injector or
    // provider is accepted here and surfaces as an error inside get.
    assert getCurrentDeviceUseCaseMembersInjector != null;
    this.getCurrentDeviceUseCaseMembersInjector = getCurrentDeviceUseCaseMembersInjector;
    assert devicesRepositoryProvider != null;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
  }

  @Override
  public GetCurrentDeviceUseCase get() {
    // A separate use case is built on every get, and the repository provider is queried each time,
    // so whether the repository is shared depends on how that provider is scoped.
    return MembersInjectors.injectMembers(
        getCurrentDeviceUseCaseMembersInjector,
        new GetCurrentDeviceUseCase(devicesRepositoryProvider.get()));
  }

  public static Factory<GetCurrentDeviceUseCase> create(
      MembersInjector<GetCurrentDeviceUseCase> getCurrentDeviceUseCaseMembersInjector,
      Provider<DevicesRepository> devicesRepositoryProvider) {
    return new GetCurrentDeviceUseCase_Factory(
        getCurrentDeviceUseCaseMembersInjector, devicesRepositoryProvider);
  }
}
