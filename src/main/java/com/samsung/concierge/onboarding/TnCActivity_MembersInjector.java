/*
 * Fills the four dependency fields of a TnCActivity from Dagger providers. The component passes
 * the providers to create, and injectMembers is then called with each activity instance. Every
 * call asks each provider for a value, so whether the activity gets a shared or a fresh object
 * depends on how that provider is scoped.
 */
package com.samsung.concierge.onboarding;

import com.appboy.AppboyUser;
import com.appboy.IAppboy;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.data.net.ChinchillaService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TnCActivity_MembersInjector implements MembersInjector<TnCActivity> {
  private final Provider<AppboyUser> mAppboyUserProvider;
  private final Provider<IAppboy> mAppboyProvider;
  private final Provider<ChinchillaService> mChinchillaServiceProvider;
  private final Provider<IConciergeCache> mConciergeCacheProvider;

  /**
   * The asserts check for null providers only when Java assertions are enabled. Otherwise a null
   * provider is stored and fails later, inside injectMembers.
   */
  public TnCActivity_MembersInjector(Provider<AppboyUser> mAppboyUserProvider,
      Provider<IAppboy> mAppboyProvider,
      Provider<ChinchillaService> mChinchillaServiceProvider,
      Provider<IConciergeCache> mConciergeCacheProvider) {
    assert mAppboyUserProvider != null;
    this.mAppboyUserProvider = mAppboyUserProvider;
    assert mAppboyProvider != null;
    this.mAppboyProvider = mAppboyProvider;
    assert mChinchillaServiceProvider != null;
    this.mChinchillaServiceProvider = mChinchillaServiceProvider;
    assert mConciergeCacheProvider != null;
    this.mConciergeCacheProvider = mConciergeCacheProvider;
  }

  public static MembersInjector<TnCActivity> create(
      Provider<AppboyUser> mAppboyUserProvider,
      Provider<IAppboy> mAppboyProvider,
      Provider<ChinchillaService> mChinchillaServiceProvider,
      Provider<IConciergeCache> mConciergeCacheProvider) {
    return new TnCActivity_MembersInjector(
        mAppboyUserProvider, mAppboyProvider, mChinchillaServiceProvider, mConciergeCacheProvider);
  }

  @Override
  public void injectMembers(TnCActivity instance) {
    // A null activity is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mAppboyUser = mAppboyUserProvider.get();
    instance.mAppboy = mAppboyProvider.get();
    instance.mChinchillaService = mChinchillaServiceProvider.get();
    instance.mConciergeCache = mConciergeCacheProvider.get();
  }
}
