/*
 * Yields ICountryRepository. On each get() it takes a CountryRepository from
 * countryRepositoryProvider and passes it through CountryModule.provideCountryRepository, which
 * returns it as is. A null result throws a NullPointerException with the given message.
 */
package com.samsung.concierge.di;

import com.samsung.concierge.domain.repository.CountryRepository;
import com.samsung.concierge.domain.repository.ICountryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CountryModule_ProvideCountryRepositoryFactory
    implements Factory<ICountryRepository> {
  private final CountryModule module;

  private final Provider<CountryRepository> countryRepositoryProvider;

  public CountryModule_ProvideCountryRepositoryFactory(
      CountryModule module, Provider<CountryRepository> countryRepositoryProvider) {
    // These asserts only act when assertions are enabled; otherwise a null module or provider is
    // stored and fails at get().
    assert module != null;
    this.module = module;
    assert countryRepositoryProvider != null;
    this.countryRepositoryProvider = countryRepositoryProvider;
  }

  @Override
  public ICountryRepository get() {
    // Because the module returns its argument, the null check can only fail when the provider
    // yields null.
    return Preconditions.checkNotNull(
        module.provideCountryRepository(countryRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ICountryRepository> create(
      CountryModule module, Provider<CountryRepository> countryRepositoryProvider) {
    return new CountryModule_ProvideCountryRepositoryFactory(module, countryRepositoryProvider);
  }
}
