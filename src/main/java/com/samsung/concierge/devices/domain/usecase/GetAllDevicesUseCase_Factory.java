/*
 * Dagger factory for GetAllDevicesUseCase. get asks the provider for a DevicesRepository, hands it
 * to the package-private constructor (which is why this class sits in the same package), and then
 * applies the members injector. create builds a factory from the same injector and provider.
 */
package com.samsung.concierge.devices.domain.usecase;

import com.samsung.concierge.devices.data.datasouce.DevicesRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetAllDevicesUseCase_Factory implements Factory<GetAllDevicesUseCase> {
  private final MembersInjector<GetAllDevicesUseCase> getAllDevicesUseCaseMembersInjector;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  public GetAllDevicesUseCase_Factory(
      MembersInjector<GetAllDevicesUseCase> getAllDevicesUseCaseMembersInjector,
      Provider<DevicesRepository> devicesRepositoryProvider) {
    // These asserts only guard when assertions are on. Without them a null is kept and fails when
    // get runs.
    assert getAllDevicesUseCaseMembersInjector != null;
    this.getAllDevicesUseCaseMembersInjector = getAllDevicesUseCaseMembersInjector;
    assert devicesRepositoryProvider != null;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
  }

  @Override
  public GetAllDevicesUseCase get() {
    // A new use case is made per get call, with a fresh provider lookup for the repository each
    // time.
    return MembersInjectors.injectMembers(
        getAllDevicesUseCaseMembersInjector,
        new GetAllDevicesUseCase(devicesRepositoryProvider.get()));
  }

  public static Factory<GetAllDevicesUseCase> create(
      MembersInjector<GetAllDevicesUseCase> getAllDevicesUseCaseMembersInjector,
      Provider<DevicesRepository> devicesRepositoryProvider) {
    return new GetAllDevicesUseCase_Factory(
        getAllDevicesUseCaseMembersInjector, devicesRepositoryProvider);
  }
}
