/*
 * Builds GetTreatsListing objects for Dagger. Each get call takes a TreatsRepository from the
 * provider, constructs the use case with it, and runs the members injector on the result before
 * returning it. The injector and provider are held for the factory's lifetime, and create simply
 * wraps the constructor.
 */
package com.samsung.concierge.treats.domain.usecase;

import com.samsung.concierge.treats.data.datasource.TreatsRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final  class GetTreatsListing_Factory implements Factory<GetTreatsListing> {
  private final MembersInjector<GetTreatsListing> getTreatsListingMembersInjector;
  private final Provider<TreatsRepository> treatsRepositoryProvider;

  public GetTreatsListing_Factory(
      MembersInjector<GetTreatsListing> getTreatsListingMembersInjector,
      Provider<TreatsRepository> treatsRepositoryProvider) {  
    // These checks apply only when assertions are enabled at runtime.
    assert getTreatsListingMembersInjector != null;
    this.getTreatsListingMembersInjector = getTreatsListingMembersInjector;
    assert treatsRepositoryProvider != null;
    this.treatsRepositoryProvider = treatsRepositoryProvider;
  }

  @Override
  public GetTreatsListing get() {  
    // A fresh use case is made on every call; whether the repository is shared is left to its
    // provider.
    return MembersInjectors.injectMembers(
        getTreatsListingMembersInjector,
        new GetTreatsListing(treatsRepositoryProvider.get()));
  }

  public static Factory<GetTreatsListing> create(
      MembersInjector<GetTreatsListing> getTreatsListingMembersInjector,
      Provider<TreatsRepository> treatsRepositoryProvider) {  
    return new GetTreatsListing_Factory(getTreatsListingMembersInjector, treatsRepositoryProvider);
  }
}
