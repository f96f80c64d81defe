/*
 * Writes the CMS service and the concierge cache into a TermsActivity from two Dagger providers,
 * calling get() once per field each time injectMembers runs. TermsActivity.onCreate needs both
 * fields set before it fetches the config.
 */
package com.samsung.concierge.activities;

import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.data.net.CmsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TermsActivity_MembersInjector implements MembersInjector<TermsActivity> {
  private final Provider<CmsService> mCmsServiceProvider;

  private final Provider<IConciergeCache> mConciergeCacheProvider;

  public TermsActivity_MembersInjector(
      Provider<CmsService> mCmsServiceProvider,
      Provider<IConciergeCache> mConciergeCacheProvider) {  
    // Null providers are caught here only when assertions are enabled.
    assert mCmsServiceProvider != null;
    this.mCmsServiceProvider = mCmsServiceProvider;  
    assert mConciergeCacheProvider != null;
    this.mConciergeCacheProvider = mConciergeCacheProvider;
  }

  public static MembersInjector<TermsActivity> create(
      Provider<CmsService> mCmsServiceProvider,
      Provider<IConciergeCache> mConciergeCacheProvider) {  
      return new TermsActivity_MembersInjector(mCmsServiceProvider, mConciergeCacheProvider);
  }

  @Override
  public void injectMembers(TermsActivity instance) {
    // A null target is rejected before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mCmsService = mCmsServiceProvider.get();
    instance.mConciergeCache = mConciergeCacheProvider.get();
  }
}
