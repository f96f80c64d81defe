/*
 * Dagger factory for GetTipsUseCase. get() creates a new use case around the repository from the
 * provider, then runs the members injector on it before returning. The static create() wraps the
 * constructor.
 */
package com.samsung.concierge.devices.domain.usecase;

import com.samsung.concierge.devices.data.datasouce.DevicesRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetTipsUseCase_Factory implements Factory<GetTipsUseCase> {
  private final MembersInjector<GetTipsUseCase> getTipsUseCaseMembersInjector;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  public GetTipsUseCase_Factory(
      MembersInjector<GetTipsUseCase> getTipsUseCaseMembersInjector,
      Provider<DevicesRepository> devicesRepositoryProvider) {
    // Only enforced when JVM assertions are enabled. Otherwise null arguments are kept as given.
    assert getTipsUseCaseMembersInjector != null;
    this.getTipsUseCaseMembersInjector = getTipsUseCaseMembersInjector;
    assert devicesRepositoryProvider != null;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
  }

  @Override
  public GetTipsUseCase get() {
    // Nothing is cached, so each get() yields a separate use case instance.
    return MembersInjectors.injectMembers(
        getTipsUseCaseMembersInjector, new GetTipsUseCase(devicesRepositoryProvider.get()));
  }

  public static Factory<GetTipsUseCase> create(
      MembersInjector<GetTipsUseCase> getTipsUseCaseMembersInjector,
      Provider<DevicesRepository> devicesRepositoryProvider) {
    return new GetTipsUseCase_Factory(getTipsUseCaseMembersInjector, devicesRepositoryProvider);
  }
}
