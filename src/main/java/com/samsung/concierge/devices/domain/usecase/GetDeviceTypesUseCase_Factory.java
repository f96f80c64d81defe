/*
 * Dagger factory for GetDeviceTypesUseCase. get pulls a DevicesRepository from its provider,
 * passes it to the package-private constructor, and then runs the members injector on the instance
 * before returning it. create is the static builder taking the same two inputs.
 */
package com.samsung.concierge.devices.domain.usecase;

import com.samsung.concierge.devices.data.datasouce.DevicesRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetDeviceTypesUseCase_Factory implements Factory<GetDeviceTypesUseCase> {
  private final MembersInjector<GetDeviceTypesUseCase> getDeviceTypesUseCaseMembersInjector;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  public GetDeviceTypesUseCase_Factory(
      MembersInjector<GetDeviceTypesUseCase> getDeviceTypesUseCaseMembersInjector,
      Provider<DevicesRepository> devicesRepositoryProvider) {
    // Both null checks depend on assertions being enabled. If they are off, a null is stored here
    // and fails later when get uses it.
    assert getDeviceTypesUseCaseMembersInjector != null;
    this.getDeviceTypesUseCaseMembersInjector = getDeviceTypesUseCaseMembersInjector;
    assert devicesRepositoryProvider != null;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
  }

  @Override
  public GetDeviceTypesUseCase get() {
    // get builds a new GetDeviceTypesUseCase on each call and queries the repository provider
    // every time. Sharing one repository depends entirely on that provider.
    return MembersInjectors.injectMembers(
        getDeviceTypesUseCaseMembersInjector,
        new GetDeviceTypesUseCase(devicesRepositoryProvider.get()));
  }

  public static Factory<GetDeviceTypesUseCase> create(
      MembersInjector<GetDeviceTypesUseCase> getDeviceTypesUseCaseMembersInjector,
      Provider<DevicesRepository> devicesRepositoryProvider) {
    return new GetDeviceTypesUseCase_Factory(
        getDeviceTypesUseCaseMembersInjector, devicesRepositoryProvider);
  }
}
