/*
 * A Dagger Factory that builds GetCountries instances. It holds a members injector and two
 * providers. Each get() call reads fresh values from both providers, constructs a new
 * GetCountries, and runs the injector on it before returning it. No instance is cached here.
 */
package com.samsung.concierge.domain.interactors;

import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.domain.repository.ICountryRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetCountries_Factory implements Factory<GetCountries> {
  private final MembersInjector<GetCountries> getCountriesMembersInjector;
  private final Provider<ICountryRepository> countryRepositoryProvider;
  private final Provider<IConciergeCache> conciergeCacheProvider;

  public GetCountries_Factory(
      MembersInjector<GetCountries> getCountriesMembersInjector,
      Provider<ICountryRepository> countryRepositoryProvider,
      Provider<IConciergeCache> conciergeCacheProvider) {
    // These asserts only check for null when the JVM runs with assertions enabled; otherwise a
    // null provider fails later, at get().
    assert getCountriesMembersInjector != null;
    this.getCountriesMembersInjector = getCountriesMembersInjector;
    assert countryRepositoryProvider != null;
    this.countryRepositoryProvider = countryRepositoryProvider;
    assert conciergeCacheProvider != null;
    this.conciergeCacheProvider = conciergeCacheProvider;
  }

  @Override
  public GetCountries get() {
    // A new object is made on every call, so any scoping has to come from the providers or the
    // component.
    return MembersInjectors.injectMembers(
        getCountriesMembersInjector,
        new GetCountries(countryRepositoryProvider.get(), conciergeCacheProvider.get()));
  }

  /**
   * Static entry point with the same arguments as the constructor; it returns the instance typed
   * as Factory.
   */
  public static Factory<GetCountries> create(
      MembersInjector<GetCountries> getCountriesMembersInjector,
      Provider<ICountryRepository> countryRepositoryProvider,
      Provider<IConciergeCache> conciergeCacheProvider) {
    return new GetCountries_Factory(
        getCountriesMembersInjector, countryRepositoryProvider, conciergeCacheProvider);
  }
}
