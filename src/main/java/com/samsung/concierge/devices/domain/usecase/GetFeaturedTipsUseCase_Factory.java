/*
 * Dagger factory for GetFeaturedTipsUseCase. Each get() call creates a new use case around the
 * repository the provider returns at that moment, then runs the members injector on it before
 * handing it back. Because it sits in the same package, it can call the use case's package-private
 * constructor.
 */
package com.samsung.concierge.devices.domain.usecase;

import com.samsung.concierge.devices.data.datasouce.DevicesRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetFeaturedTipsUseCase_Factory implements Factory<GetFeaturedTipsUseCase> {
  private final MembersInjector<GetFeaturedTipsUseCase> getFeaturedTipsUseCaseMembersInjector;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  public GetFeaturedTipsUseCase_Factory(
      MembersInjector<GetFeaturedTipsUseCase> getFeaturedTipsUseCaseMembersInjector,
      Provider<DevicesRepository> devicesRepositoryProvider) {
    // These asserts run only when JVM assertions are enabled. Otherwise a null argument is stored
    // as is.
    assert getFeaturedTipsUseCaseMembersInjector != null;
    this.getFeaturedTipsUseCaseMembersInjector = getFeaturedTipsUseCaseMembersInjector;
    assert devicesRepositoryProvider != null;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
  }

  @Override
  public GetFeaturedTipsUseCase get() {
    return MembersInjectors.injectMembers(
        getFeaturedTipsUseCaseMembersInjector,
        new GetFeaturedTipsUseCase(devicesRepositoryProvider.get()));
  }

  public static Factory<GetFeaturedTipsUseCase> create(
      MembersInjector<GetFeaturedTipsUseCase> getFeaturedTipsUseCaseMembersInjector,
      Provider<DevicesRepository> devicesRepositoryProvider) {
    return new GetFeaturedTipsUseCase_Factory(
        getFeaturedTipsUseCaseMembersInjector, devicesRepositoryProvider);
  }
}
