/*
 * Copies one IConciergeCache from a Provider into the package-private mConciergeCache field of
 * AccountAuthenticatorService.
 */
package com.samsung.concierge.services;

import com.samsung.concierge.data.cache.IConciergeCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountAuthenticatorService_MembersInjector implements MembersInjector<AccountAuthenticatorService> {
  private final Provider<IConciergeCache> mConciergeCacheProvider;

  public AccountAuthenticatorService_MembersInjector(Provider<IConciergeCache> mConciergeCacheProvider) {  
    // The assert runs only when assertions are enabled; otherwise a null provider fails later, in
    // injectMembers.
    assert mConciergeCacheProvider != null;
    this.mConciergeCacheProvider = mConciergeCacheProvider;
  }

  public static MembersInjector<AccountAuthenticatorService> create(Provider<IConciergeCache> mConciergeCacheProvider) {  
      return new AccountAuthenticatorService_MembersInjector(mConciergeCacheProvider);
  }

  @Override
  public void injectMembers(AccountAuthenticatorService instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called once per injection, so each instance receives whatever the provider returns at
    // that moment.
    instance.mConciergeCache = mConciergeCacheProvider.get();
  }
}
