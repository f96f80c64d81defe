/*
 * Supplies GetRoadBlocksUseCase instances. Each get() takes a repository from
 * homeRepositoryProvider, constructs a new use case with it, and runs the members injector on the
 * result. The static create method returns a new factory that holds the two given dependencies.
 */
package com.samsung.concierge.home.domain.usecase;

import com.samsung.concierge.home.data.datasource.HomeRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetRoadBlocksUseCase_Factory implements Factory<GetRoadBlocksUseCase> {
  private final MembersInjector<GetRoadBlocksUseCase> getRoadBlocksUseCaseMembersInjector;
  private final Provider<HomeRepository> homeRepositoryProvider;

  public GetRoadBlocksUseCase_Factory(
      MembersInjector<GetRoadBlocksUseCase> getRoadBlocksUseCaseMembersInjector,
      Provider<HomeRepository> homeRepositoryProvider) {
    // The asserts are skipped unless JVM assertions are enabled, so a null provider may only fail
    // once get() is called.
    assert getRoadBlocksUseCaseMembersInjector != null;
    this.getRoadBlocksUseCaseMembersInjector = getRoadBlocksUseCaseMembersInjector;
    assert homeRepositoryProvider != null;
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  @Override
  public GetRoadBlocksUseCase get() {
    // No instance is reused; each call yields a new use case with a repository taken fresh from
    // the provider.
    return MembersInjectors.injectMembers(
        getRoadBlocksUseCaseMembersInjector, new GetRoadBlocksUseCase(homeRepositoryProvider.get()));
  }

  public static Factory<GetRoadBlocksUseCase> create(
      MembersInjector<GetRoadBlocksUseCase> getRoadBlocksUseCaseMembersInjector,
      Provider<HomeRepository> homeRepositoryProvider) {
    return new GetRoadBlocksUseCase_Factory(getRoadBlocksUseCaseMembersInjector, homeRepositoryProvider);
  }
}
