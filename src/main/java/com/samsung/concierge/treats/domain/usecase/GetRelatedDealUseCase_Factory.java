/*
 * Dagger factory for GetRelatedDealUseCase. Each get() takes a repository from the provider, calls
 * the package-private constructor, and then runs the members injector on the new object before
 * returning it. Because the constructor runs before member injection, injected members are not yet
 * set while it runs. create() builds a new factory on each call.
 */
package com.samsung.concierge.treats.domain.usecase;

import com.samsung.concierge.treats.data.datasource.TreatsRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetRelatedDealUseCase_Factory
    implements Factory<GetRelatedDealUseCase> {
  private final MembersInjector<GetRelatedDealUseCase> getRelatedDealUseCaseMembersInjector;

  private final Provider<TreatsRepository> repositoryProvider;

  public GetRelatedDealUseCase_Factory(
      MembersInjector<GetRelatedDealUseCase> getRelatedDealUseCaseMembersInjector,
      Provider<TreatsRepository> repositoryProvider) {
    // Checked only with Java assertions on; otherwise a null is kept and fails when get() is
    // called.
    assert getRelatedDealUseCaseMembersInjector != null;
    this.getRelatedDealUseCaseMembersInjector = getRelatedDealUseCaseMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetRelatedDealUseCase get() {
    // injectMembers returns the instance it was given, after the injector has filled its
    // injectable members.
    return MembersInjectors.injectMembers(
        getRelatedDealUseCaseMembersInjector,
        new GetRelatedDealUseCase(
            repositoryProvider.get()));
  }

  public static Factory<GetRelatedDealUseCase> create(
      MembersInjector<GetRelatedDealUseCase> getRelatedDealUseCaseMembersInjector,
      Provider<TreatsRepository> repositoryProvider) {
    return new GetRelatedDealUseCase_Factory(
        getRelatedDealUseCaseMembersInjector, repositoryProvider);
  }
}
