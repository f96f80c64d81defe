/*
 * A Dagger Factory that builds a new CountryRepository on each get(), using the current cache from
 * its provider. No members injection is applied.
 */
package com.samsung.concierge.domain.repository;

import com.samsung.concierge.data.cache.IConciergeCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountryRepository_Factory implements Factory<CountryRepository> {
  private final Provider<IConciergeCache> cacheProvider;

  public CountryRepository_Factory(Provider<IConciergeCache> cacheProvider) {
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public CountryRepository get() {
    return new CountryRepository(cacheProvider.get());
  }

  /**
   * Static creation method mirroring the constructor.
   */
  public static Factory<CountryRepository> create(Provider<IConciergeCache> cacheProvider) {
    return new CountryRepository_Factory(cacheProvider);
  }
}
