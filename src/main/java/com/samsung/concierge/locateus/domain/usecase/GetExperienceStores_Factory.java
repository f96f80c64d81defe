/*
 * Creates GetExperienceStores for dependency injection. It keeps a members injector and a
 * repository provider, and each get() builds a new use case from the repository the provider
 * returns. It then applies member injection to that use case before returning it. Because the
 * factory is in the same package, it can call the use case's package-private constructor.
 */
package com.samsung.concierge.locateus.domain.usecase;

import com.samsung.concierge.locateus.data.source.LocateUsRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetExperienceStores_Factory implements Factory<GetExperienceStores> {
  private final MembersInjector<GetExperienceStores> getExperienceStoresMembersInjector;

  private final Provider<LocateUsRepository> locateUsRepositoryProvider;

  public GetExperienceStores_Factory(
      MembersInjector<GetExperienceStores> getExperienceStoresMembersInjector,
      Provider<LocateUsRepository> locateUsRepositoryProvider) {
    // These asserts run only with assertions enabled, so a null argument can go unnoticed until
    // get() dereferences it.
    assert getExperienceStoresMembersInjector != null;
    this.getExperienceStoresMembersInjector = getExperienceStoresMembersInjector;
    assert locateUsRepositoryProvider != null;
    this.locateUsRepositoryProvider = locateUsRepositoryProvider;
  }

  @Override
  public GetExperienceStores get() {
    return MembersInjectors.injectMembers(
        getExperienceStoresMembersInjector,
        new GetExperienceStores(locateUsRepositoryProvider.get()));
  }

  public static Factory<GetExperienceStores> create(
      MembersInjector<GetExperienceStores> getExperienceStoresMembersInjector,
      Provider<LocateUsRepository> locateUsRepositoryProvider) {
    return new GetExperienceStores_Factory(
        getExperienceStoresMembersInjector, locateUsRepositoryProvider);
  }
}
