/*
 * Creates GetServiceCentres for dependency injection. It stores a members injector and a
 * repository provider, and on each get() it builds the use case from the repository the provider
 * supplies. It then runs member injection on the result and returns it. The static create method
 * simply calls the constructor.
 */
package com.samsung.concierge.locateus.domain.usecase;

import com.samsung.concierge.locateus.data.source.LocateUsRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetServiceCentres_Factory implements Factory<GetServiceCentres> {
  private final MembersInjector<GetServiceCentres> getServiceCentresMembersInjector;

  private final Provider<LocateUsRepository> locateUsRepositoryProvider;

  public GetServiceCentres_Factory(
      MembersInjector<GetServiceCentres> getServiceCentresMembersInjector,
      Provider<LocateUsRepository> locateUsRepositoryProvider) {
    assert getServiceCentresMembersInjector != null;
    this.getServiceCentresMembersInjector = getServiceCentresMembersInjector;
    assert locateUsRepositoryProvider != null;
    this.locateUsRepositoryProvider = locateUsRepositoryProvider;
  }

  @Override
  public GetServiceCentres get() {
    // Every get() yields a separate GetServiceCentres. Whether those objects share a repository
    // depends on how the provider is scoped.
    return MembersInjectors.injectMembers(
        getServiceCentresMembersInjector, new GetServiceCentres(locateUsRepositoryProvider.get()));
  }

  public static Factory<GetServiceCentres> create(
      MembersInjector<GetServiceCentres> getServiceCentresMembersInjector,
      Provider<LocateUsRepository> locateUsRepositoryProvider) {
    return new GetServiceCentres_Factory(
        getServiceCentresMembersInjector, locateUsRepositoryProvider);
  }
}
