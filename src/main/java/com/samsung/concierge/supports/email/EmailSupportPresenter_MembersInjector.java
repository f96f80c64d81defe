/*
 * Sets the cache field of an already constructed EmailSupportPresenter from its provider; the
 * presenter factory calls it right after the constructor.
 */
package com.samsung.concierge.supports.email;

import com.samsung.concierge.data.cache.IConciergeCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailSupportPresenter_MembersInjector implements MembersInjector<EmailSupportPresenter> {
  private final Provider<IConciergeCache> mConciergeCacheProvider;

  public EmailSupportPresenter_MembersInjector(Provider<IConciergeCache> mConciergeCacheProvider) {  
    assert mConciergeCacheProvider != null;
    this.mConciergeCacheProvider = mConciergeCacheProvider;
  }

  public static MembersInjector<EmailSupportPresenter> create(Provider<IConciergeCache> mConciergeCacheProvider) {  
    return new EmailSupportPresenter_MembersInjector(mConciergeCacheProvider);
  }

  @Override
  public void injectMembers(EmailSupportPresenter instance) {  
    // A null presenter is rejected before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This replaces the constructor's cache, so it decides which cache the presenter uses for
    // current-device lookups when sending.
    instance.mConciergeCache = mConciergeCacheProvider.get();
  }
}
