package com.samsung.concierge.treats.domain.usecase;

import com.samsung.concierge.treats.data.datasource.TreatsRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds GetTreatsNearbyUseCase objects for Dagger. On each get call it pulls a TreatsRepository
 * from the provider, constructs the use case, and passes the object through the members injector
 * before handing it back. Both collaborators are checked and stored once at construction, and the
 * static create method only forwards to the constructor.
 */
public final  class GetTreatsNearbyUseCase_Factory implements Factory<GetTreatsNearbyUseCase> {
  private final MembersInjector<GetTreatsNearbyUseCase> getTreatsNearbyUseCaseMembersInjector;
  private final Provider<TreatsRepository> repositoryProvider;

  public GetTreatsNearbyUseCase_Factory(
      MembersInjector<GetTreatsNearbyUseCase> getTreatsNearbyUseCaseMembersInjector,
      Provider<TreatsRepository> repositoryProvider) {  
    // The null checks take effect only when assertions are enabled.
    assert getTreatsNearbyUseCaseMembersInjector != null;
    this.getTreatsNearbyUseCaseMembersInjector = getTreatsNearbyUseCaseMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetTreatsNearbyUseCase get() {  
    // Each call yields a new use case, and the provider alone decides whether repository instances
    // repeat across calls.
    return MembersInjectors.injectMembers(
        getTreatsNearbyUseCaseMembersInjector,
        new GetTreatsNearbyUseCase(repositoryProvider.get()));
  }

  public static Factory<GetTreatsNearbyUseCase> create(
      MembersInjector<GetTreatsNearbyUseCase> getTreatsNearbyUseCaseMembersInjector,
      Provider<TreatsRepository> repositoryProvider) {  
    return new GetTreatsNearbyUseCase_Factory(
        getTreatsNearbyUseCaseMembersInjector, repositoryProvider);
  }
}
