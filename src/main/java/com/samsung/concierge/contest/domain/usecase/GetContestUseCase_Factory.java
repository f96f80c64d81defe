/*
 * Dagger factory that builds a new GetContestUseCase on every get() call. It takes the
 * HomeRepository from its provider, then runs the members injector on the new object.
 */
package com.samsung.concierge.contest.domain.usecase;

import com.samsung.concierge.home.data.datasource.HomeRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetContestUseCase_Factory implements Factory<GetContestUseCase> {
  private final MembersInjector<GetContestUseCase> getContestUseCaseMembersInjector;

  private final Provider<HomeRepository> homeRepositoryProvider;

  public GetContestUseCase_Factory(
      MembersInjector<GetContestUseCase> getContestUseCaseMembersInjector,
      Provider<HomeRepository> homeRepositoryProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise null arguments are
    // stored as given.
    assert getContestUseCaseMembersInjector != null;
    this.getContestUseCaseMembersInjector = getContestUseCaseMembersInjector;
    assert homeRepositoryProvider != null;
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  @Override
  public GetContestUseCase get() {
    // The repository is fetched from its provider on each call, so whether instances are shared is
    // decided by that provider, not here.
    return MembersInjectors.injectMembers(
        getContestUseCaseMembersInjector, new GetContestUseCase(homeRepositoryProvider.get()));
  }

  /**
   * Static entry point that returns the new factory typed as the Factory interface.
   */
  public static Factory<GetContestUseCase> create(
      MembersInjector<GetContestUseCase> getContestUseCaseMembersInjector,
      Provider<HomeRepository> homeRepositoryProvider) {
    return new GetContestUseCase_Factory(getContestUseCaseMembersInjector, homeRepositoryProvider);
  }
}
