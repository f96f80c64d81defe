/*
 * Implements Dagger's MembersInjector for MorePresenter. It holds one cache provider, and on each
 * injection it writes a fresh get() result into the presenter's mConciergeCache and then calls
 * setupListeners on that presenter.
 */
package com.samsung.concierge.more;

import com.samsung.concierge.data.cache.IConciergeCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MorePresenter_MembersInjector implements MembersInjector<MorePresenter> {
  private final Provider<IConciergeCache> mConciergeCacheProvider;

  public MorePresenter_MembersInjector(Provider<IConciergeCache> mConciergeCacheProvider) {  
    assert mConciergeCacheProvider != null;
    this.mConciergeCacheProvider = mConciergeCacheProvider;
  }

  public static MembersInjector<MorePresenter> create(Provider<IConciergeCache> mConciergeCacheProvider) {  
      return new MorePresenter_MembersInjector(mConciergeCacheProvider);
  }

  @Override
  public void injectMembers(MorePresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mConciergeCache = mConciergeCacheProvider.get();
    // This runs only after the cache field has been assigned, so setupListeners already sees the
    // injected cache.
    instance.setupListeners();
  }
}
