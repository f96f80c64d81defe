/*
 * Dagger factory for GetPersonaliseCardsUseCase. Each get() call creates a new use case from the
 * repository the provider currently supplies, then runs the members injector on it before
 * returning. Being in the same package lets it reach the use case's package-private constructor.
 */
package com.samsung.concierge.devices.domain.usecase;

import com.samsung.concierge.devices.data.datasouce.DevicesRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetPersonaliseCardsUseCase_Factory implements Factory<GetPersonaliseCardsUseCase> {
  private final MembersInjector<GetPersonaliseCardsUseCase> getPersonaliseCardsUseCaseMembersInjector;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  public GetPersonaliseCardsUseCase_Factory(
      MembersInjector<GetPersonaliseCardsUseCase> getPersonaliseCardsUseCaseMembersInjector,
      Provider<DevicesRepository> devicesRepositoryProvider) {
    // These null checks are active only when JVM assertions are enabled. Without them, null is
    // stored and fails later.
    assert getPersonaliseCardsUseCaseMembersInjector != null;
    this.getPersonaliseCardsUseCaseMembersInjector = getPersonaliseCardsUseCaseMembersInjector;
    assert devicesRepositoryProvider != null;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
  }

  @Override
  public GetPersonaliseCardsUseCase get() {
    // The repository is looked up from the provider on every get(), so each use case takes
    // whatever instance the provider returns at that call.
    return MembersInjectors.injectMembers(
        getPersonaliseCardsUseCaseMembersInjector,
        new GetPersonaliseCardsUseCase(devicesRepositoryProvider.get()));
  }

  public static Factory<GetPersonaliseCardsUseCase> create(
      MembersInjector<GetPersonaliseCardsUseCase> getPersonaliseCardsUseCaseMembersInjector,
      Provider<DevicesRepository> devicesRepositoryProvider) {
    return new GetPersonaliseCardsUseCase_Factory(
        getPersonaliseCardsUseCaseMembersInjector, devicesRepositoryProvider);
  }
}
