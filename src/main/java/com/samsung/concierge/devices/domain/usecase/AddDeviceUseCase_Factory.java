/*
 * Dagger factory for AddDeviceUseCase. Each get call asks the provider for a DevicesRepository,
 * passes it to the constructor, and then runs the members injector on the new instance before
 * returning it. create is the static entry point that builds the factory from the same two inputs.
 */
package com.samsung.concierge.devices.domain.usecase;

import com.samsung.concierge.devices.data.datasouce.DevicesRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddDeviceUseCase_Factory implements Factory<AddDeviceUseCase> {
  private final MembersInjector<AddDeviceUseCase> addDeviceUseCaseMembersInjector;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  public AddDeviceUseCase_Factory(
      MembersInjector<AddDeviceUseCase> addDeviceUseCaseMembersInjector,
      Provider<DevicesRepository> devicesRepositoryProvider) {
    // These asserts only run when the JVM has assertions enabled. Otherwise a null injector or
    // provider is stored anyway and only fails later, inside get.
    assert addDeviceUseCaseMembersInjector != null;
    this.addDeviceUseCaseMembersInjector = addDeviceUseCaseMembersInjector;
    assert devicesRepositoryProvider != null;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
  }

  @Override
  public AddDeviceUseCase get() {
    // get builds a new use case on every call and fetches the repository from the provider again
    // each time, so any sharing of instances depends on that provider's scope.
    return MembersInjectors.injectMembers(
        addDeviceUseCaseMembersInjector, new AddDeviceUseCase(devicesRepositoryProvider.get()));
  }

  public static Factory<AddDeviceUseCase> create(
      MembersInjector<AddDeviceUseCase> addDeviceUseCaseMembersInjector,
      Provider<DevicesRepository> devicesRepositoryProvider) {
    return new AddDeviceUseCase_Factory(addDeviceUseCaseMembersInjector, devicesRepositoryProvider);
  }
}
