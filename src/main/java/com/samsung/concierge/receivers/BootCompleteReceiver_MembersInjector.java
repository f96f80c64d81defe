/*
 * Sets the cache field of a BootCompleteReceiver from a Dagger provider. create wraps the
 * provider, and each injectMembers call asks it for a value.
 */
package com.samsung.concierge.receivers;

import com.samsung.concierge.data.cache.IConciergeCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BootCompleteReceiver_MembersInjector implements MembersInjector<BootCompleteReceiver> {
  private final Provider<IConciergeCache> mConciergeCacheProvider;

  public BootCompleteReceiver_MembersInjector(Provider<IConciergeCache> mConciergeCacheProvider) {
    // This check runs only when Java assertions are enabled.
    assert mConciergeCacheProvider != null;
    this.mConciergeCacheProvider = mConciergeCacheProvider;
  }

  public static MembersInjector<BootCompleteReceiver> create(Provider<IConciergeCache> mConciergeCacheProvider) {
    return new BootCompleteReceiver_MembersInjector(mConciergeCacheProvider);
  }

  @Override
  public void injectMembers(BootCompleteReceiver instance) {
    // A null receiver throws before the provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mConciergeCache = mConciergeCacheProvider.get();
  }
}
