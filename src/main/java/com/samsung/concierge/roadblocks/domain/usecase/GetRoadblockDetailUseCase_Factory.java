/*
 * Builds GetRoadblockDetailUseCase instances for dependency injection. Each get() asks the
 * repository provider for a HomeRepository, constructs a new use case with it, and passes that
 * instance through the members injector before returning it.
 */
package com.samsung.concierge.roadblocks.domain.usecase;

import com.samsung.concierge.home.data.datasource.HomeRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetRoadblockDetailUseCase_Factory implements Factory<GetRoadblockDetailUseCase> {
  private final MembersInjector<GetRoadblockDetailUseCase>
      getRoadblockDetailUseCaseMembersInjector;

  private final Provider<HomeRepository> homeRepositoryProvider;

  public GetRoadblockDetailUseCase_Factory(
      MembersInjector<GetRoadblockDetailUseCase> getRoadblockDetailUseCaseMembersInjector,
      Provider<HomeRepository> homeRepositoryProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null argument is stored
    // as given.
    assert getRoadblockDetailUseCaseMembersInjector != null;
    this.getRoadblockDetailUseCaseMembersInjector = getRoadblockDetailUseCaseMembersInjector;
    assert homeRepositoryProvider != null;
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  @Override
  public GetRoadblockDetailUseCase get() {
    // Nothing is cached, so every call yields a fresh use case. With the noOp injector that
    // DaggerRoadblockDetailComponent supplies, the instance comes back exactly as constructed.
    return MembersInjectors.injectMembers(
        getRoadblockDetailUseCaseMembersInjector,
        new GetRoadblockDetailUseCase(homeRepositoryProvider.get()));
  }

  /**
   * Static entry point for components; it only stores the two arguments in a new factory.
   */
  public static Factory<GetRoadblockDetailUseCase> create(
      MembersInjector<GetRoadblockDetailUseCase> getRoadblockDetailUseCaseMembersInjector,
      Provider<HomeRepository> homeRepositoryProvider) {
    return new GetRoadblockDetailUseCase_Factory(
        getRoadblockDetailUseCaseMembersInjector, homeRepositoryProvider);
  }
}
