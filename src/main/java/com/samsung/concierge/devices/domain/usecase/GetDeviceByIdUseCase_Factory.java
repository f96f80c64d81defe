/*
 * Dagger factory for GetDeviceByIdUseCase. get obtains a DevicesRepository from the provider,
 * constructs the use case, and runs members injection on it. create returns a new factory around
 * the same injector and provider.
 */
package com.samsung.concierge.devices.domain.usecase;

import com.samsung.concierge.devices.data.datasouce.DevicesRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetDeviceByIdUseCase_Factory implements Factory<GetDeviceByIdUseCase> {
  private final MembersInjector<GetDeviceByIdUseCase> getDeviceByIdUseCaseMembersInjector;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  public GetDeviceByIdUseCase_Factory(
      MembersInjector<GetDeviceByIdUseCase> getDeviceByIdUseCaseMembersInjector,
      Provider<DevicesRepository> devicesRepositoryProvider) {
    // These asserts fire only when assertions are enabled. Otherwise a null argument is stored and
    // only breaks once get is called.
    assert getDeviceByIdUseCaseMembersInjector != null;
    this.getDeviceByIdUseCaseMembersInjector = getDeviceByIdUseCaseMembersInjector;
    assert devicesRepositoryProvider != null;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
  }

  @Override
  public GetDeviceByIdUseCase get() {
    // Every call to get creates a new use case and asks the provider for the repository again, so
    // the two never share state through this factory.
    return MembersInjectors.injectMembers(
        getDeviceByIdUseCaseMembersInjector,
        new GetDeviceByIdUseCase(devicesRepositoryProvider.get()));
  }

  public static Factory<GetDeviceByIdUseCase> create(
      MembersInjector<GetDeviceByIdUseCase> getDeviceByIdUseCaseMembersInjector,
      Provider<DevicesRepository> devicesRepositoryProvider) {
    return new GetDeviceByIdUseCase_Factory(
        getDeviceByIdUseCaseMembersInjector, devicesRepositoryProvider);
  }
}
