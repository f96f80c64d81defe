/*
 * Creates GetServiceCentreCategories for dependency injection. Each get() asks the provider for a
 * LocateUsRepository, passes it to the package-private constructor, and runs the members injector
 * on the new use case before returning it. Sharing the use case's package is what allows that
 * constructor call. Any call to get() yields a separate use case object.
 */
package com.samsung.concierge.locateus.domain.usecase;

import com.samsung.concierge.locateus.data.source.LocateUsRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetServiceCentreCategories_Factory implements Factory<GetServiceCentreCategories> {
  private final MembersInjector<GetServiceCentreCategories> getServiceCentreCategoriesMembersInjector;

  private final Provider<LocateUsRepository> locateUsRepositoryProvider;

  public GetServiceCentreCategories_Factory(
      MembersInjector<GetServiceCentreCategories> getServiceCentreCategoriesMembersInjector,
      Provider<LocateUsRepository> locateUsRepositoryProvider) {
    // The null checks apply only when assertions are enabled. Without them, a missing provider
    // first shows up as a NullPointerException inside get().
    assert getServiceCentreCategoriesMembersInjector != null;
    this.getServiceCentreCategoriesMembersInjector = getServiceCentreCategoriesMembersInjector;
    assert locateUsRepositoryProvider != null;
    this.locateUsRepositoryProvider = locateUsRepositoryProvider;
  }

  @Override
  public GetServiceCentreCategories get() {
    return MembersInjectors.injectMembers(
        getServiceCentreCategoriesMembersInjector,
        new GetServiceCentreCategories(locateUsRepositoryProvider.get()));
  }

  public static Factory<GetServiceCentreCategories> create(
      MembersInjector<GetServiceCentreCategories> getServiceCentreCategoriesMembersInjector,
      Provider<LocateUsRepository> locateUsRepositoryProvider) {
    return new GetServiceCentreCategories_Factory(
        getServiceCentreCategoriesMembersInjector, locateUsRepositoryProvider);
  }
}
