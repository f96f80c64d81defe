/*
 * Builds GetTreats objects for Dagger. Each get call obtains a TreatsRepository from the provider,
 * constructs the use case with it, and applies the members injector before returning it. The
 * factory keeps both collaborators for its whole lifetime, and create is a static form of the
 * constructor.
 */
package com.samsung.concierge.treats.domain.usecase;

import com.samsung.concierge.treats.data.datasource.TreatsRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final  class GetTreats_Factory implements Factory<GetTreats> {
  private final MembersInjector<GetTreats> getTreatsMembersInjector;
  private final Provider<TreatsRepository> treatsRepositoryProvider;

  public GetTreats_Factory(
      MembersInjector<GetTreats> getTreatsMembersInjector,
      Provider<TreatsRepository> treatsRepositoryProvider) {  
    // These asserts check for nulls only when assertions are switched on.
    assert getTreatsMembersInjector != null;
    this.getTreatsMembersInjector = getTreatsMembersInjector;
    assert treatsRepositoryProvider != null;
    this.treatsRepositoryProvider = treatsRepositoryProvider;
  }

  @Override
  public GetTreats get() {  
    // A new GetTreats is built on every call rather than cached here.
    return MembersInjectors.injectMembers(
        getTreatsMembersInjector,
        new GetTreats(treatsRepositoryProvider.get()));
  }

  public static Factory<GetTreats> create(
      MembersInjector<GetTreats> getTreatsMembersInjector,
      Provider<TreatsRepository> treatsRepositoryProvider) {  
    return new GetTreats_Factory(getTreatsMembersInjector, treatsRepositoryProvider);
  }
}
