/*
 * Builds GetTreatDetailUseCase objects for Dagger. Each get call asks the repository provider for
 * a TreatsRepository and constructs the use case with it. It then passes the new object through
 * the members injector and returns it. Both collaborators are fixed at construction, and create is
 * a static shortcut for the same constructor.
 */
package com.samsung.concierge.treats.domain.usecase;

import com.samsung.concierge.treats.data.datasource.TreatsRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final  class GetTreatDetailUseCase_Factory implements Factory<GetTreatDetailUseCase> {
  private final MembersInjector<GetTreatDetailUseCase> getTreatDetailUseCaseMembersInjector;
  private final Provider<TreatsRepository> repositoryProvider;

  public GetTreatDetailUseCase_Factory(
      MembersInjector<GetTreatDetailUseCase> getTreatDetailUseCaseMembersInjector,
      Provider<TreatsRepository> repositoryProvider) {  
    // These asserts only run when assertions are enabled; otherwise a null collaborator shows up
    // later, inside get.
    assert getTreatDetailUseCaseMembersInjector != null;
    this.getTreatDetailUseCaseMembersInjector = getTreatDetailUseCaseMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetTreatDetailUseCase get() {  
    // A new use case is built on every call, while the provider alone decides whether the
    // repository instance is shared.
    return MembersInjectors.injectMembers(
        getTreatDetailUseCaseMembersInjector, new GetTreatDetailUseCase(repositoryProvider.get()));
  }

  public static Factory<GetTreatDetailUseCase> create(
      MembersInjector<GetTreatDetailUseCase> getTreatDetailUseCaseMembersInjector,
      Provider<TreatsRepository> repositoryProvider) {  
    return new GetTreatDetailUseCase_Factory(getTreatDetailUseCaseMembersInjector, repositoryProvider);
  }
}
