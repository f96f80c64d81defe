/*
 * Sets QuickTipsFragment's two cache fields from their providers. injectMembers must run on an
 * existing fragment before those fields are read, and each call fetches the values from the
 * providers again.
 */
package com.samsung.concierge.devices.mydevice;

import com.samsung.concierge.data.cache.ICmsCache;
import com.samsung.concierge.data.cache.IConciergeCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuickTipsFragment_MembersInjector implements MembersInjector<QuickTipsFragment> {
  private final Provider<IConciergeCache> mConciergeCacheProvider;
  private final Provider<ICmsCache> mCmsCacheProvider;

  public QuickTipsFragment_MembersInjector(Provider<IConciergeCache> mConciergeCacheProvider, Provider<ICmsCache> mCmsCacheProvider) {  
    assert mConciergeCacheProvider != null;
    this.mConciergeCacheProvider = mConciergeCacheProvider;
    assert mCmsCacheProvider != null;
    this.mCmsCacheProvider = mCmsCacheProvider;
  }

  public static MembersInjector<QuickTipsFragment> create(Provider<IConciergeCache> mConciergeCacheProvider, Provider<ICmsCache> mCmsCacheProvider) {  
      return new QuickTipsFragment_MembersInjector(mConciergeCacheProvider, mCmsCacheProvider);
  }

  @Override 
  public void injectMembers(QuickTipsFragment instance) {  
    // Rejecting null up front gives a clear message instead of a failure at the first field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mConciergeCache = mConciergeCacheProvider.get();
    instance.mCmsCache = mCmsCacheProvider.get();
  }

}
