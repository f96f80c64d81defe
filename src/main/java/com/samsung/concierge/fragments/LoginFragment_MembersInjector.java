/*
 * Supplies a LoginFragment with its three @Inject fields. The constructor or create stores one
 * Provider per dependency. injectMembers rejects a null fragment with a NullPointerException, then
 * assigns a value from each Provider to the matching field, namely the countries use case, the
 * tracker and the cache.
 */
package com.samsung.concierge.fragments;

import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.domain.interactors.GetCountries;
import com.samsung.concierge.metrics.ITracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<GetCountries> getCountriesUseCaseProvider;

  private final Provider<ITracker> mTrackerProvider;

  private final Provider<IConciergeCache> mConciergeCacheProvider;

  public LoginFragment_MembersInjector(Provider<GetCountries> getCountriesUseCaseProvider, Provider<ITracker> mTrackerProvider, Provider<IConciergeCache> mConciergeCacheProvider) {  
    // These asserts only run when assertions are enabled; otherwise a null provider is stored and
    // the failure shows up when injectMembers calls get().
    assert getCountriesUseCaseProvider != null;
    this.getCountriesUseCaseProvider = getCountriesUseCaseProvider;
    assert mTrackerProvider != null;
    this.mTrackerProvider = mTrackerProvider;
    assert mConciergeCacheProvider != null;
    this.mConciergeCacheProvider = mConciergeCacheProvider;
  }

  public static MembersInjector<LoginFragment> create(Provider<GetCountries> getCountriesUseCaseProvider, Provider<ITracker> mTrackerProvider, Provider<IConciergeCache> mConciergeCacheProvider) {  
      return new LoginFragment_MembersInjector(getCountriesUseCaseProvider, mTrackerProvider, mConciergeCacheProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks every provider again. Whether fragments share an instance depends on each
    // Provider's scope.
    instance.getCountriesUseCase = getCountriesUseCaseProvider.get();
    instance.mTracker = mTrackerProvider.get();
    instance.mConciergeCache = mConciergeCacheProvider.get();
  }
}
