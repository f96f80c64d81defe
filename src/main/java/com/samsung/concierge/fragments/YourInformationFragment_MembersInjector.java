/*
 * Fills the mConciergeCache field of a YourInformationFragment with whatever the IConciergeCache
 * provider given at construction returns on each injectMembers call; create is a static shortcut
 * for the constructor.
 */
package com.samsung.concierge.fragments;

import com.samsung.concierge.data.cache.IConciergeCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YourInformationFragment_MembersInjector
    implements MembersInjector<YourInformationFragment> {
  private final Provider<IConciergeCache> mConciergeCacheProvider;

  public YourInformationFragment_MembersInjector(
      Provider<IConciergeCache> mConciergeCacheProvider) {
    assert mConciergeCacheProvider != null;
    this.mConciergeCacheProvider = mConciergeCacheProvider;
  }

  public static MembersInjector<YourInformationFragment> create(
      Provider<IConciergeCache> mConciergeCacheProvider) {
    return new YourInformationFragment_MembersInjector(mConciergeCacheProvider);
  }

  @Override
  public void injectMembers(YourInformationFragment instance) {
    // A null target fails with NullPointerException before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mConciergeCache = mConciergeCacheProvider.get();
  }
}
