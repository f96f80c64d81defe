/*
 * Supplies GetEStoreUseCase instances. Each get() takes a HomeRepository from the provider,
 * constructs a new use case, and runs the members injector on it. The static create method wraps
 * the constructor, and the provider is asked for a repository on every call.
 */
package com.samsung.concierge.home.domain.usecase;

import com.samsung.concierge.home.data.datasource.HomeRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetEStoreUseCase_Factory implements Factory<GetEStoreUseCase> {
  private final MembersInjector<GetEStoreUseCase> getEStoreUseCaseMembersInjector;
  private final Provider<HomeRepository> homeRepositoryProvider;

  public GetEStoreUseCase_Factory(
      MembersInjector<GetEStoreUseCase> getEStoreUseCaseMembersInjector,
      Provider<HomeRepository> homeRepositoryProvider) {
    // Checked only when JVM assertions are enabled; a null otherwise surfaces later as a
    // NullPointerException in get().
    assert getEStoreUseCaseMembersInjector != null;
    this.getEStoreUseCaseMembersInjector = getEStoreUseCaseMembersInjector;
    assert homeRepositoryProvider != null;
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  @Override
  public GetEStoreUseCase get() {
    // Builds a fresh use case on every call; no instance is kept.
    return MembersInjectors.injectMembers(
        getEStoreUseCaseMembersInjector, new GetEStoreUseCase(homeRepositoryProvider.get()));
  }

  public static Factory<GetEStoreUseCase> create(
      MembersInjector<GetEStoreUseCase> getEStoreUseCaseMembersInjector,
      Provider<HomeRepository> homeRepositoryProvider) {
    return new GetEStoreUseCase_Factory(getEStoreUseCaseMembersInjector, homeRepositoryProvider);
  }
}
