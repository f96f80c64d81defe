/*
 * Sets two fields on an already-built ContestPresenter from their providers, then calls its
 * setupListeners, so listener setup sees the injected cache and tracker.
 */
package com.samsung.concierge.contest;

import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.metrics.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContestPresenter_MembersInjector
    implements MembersInjector<ContestPresenter> {
  private final Provider<IConciergeCache> mConciergeCacheProvider;

  private final Provider<Tracker> mTrackerProvider;

  public ContestPresenter_MembersInjector(
      Provider<IConciergeCache> mConciergeCacheProvider,
      Provider<Tracker> mTrackerProvider) {
    // Both providers must be non-null; the asserts check this only when assertions are enabled.
    assert mConciergeCacheProvider != null;
    this.mConciergeCacheProvider = mConciergeCacheProvider;
    assert mTrackerProvider != null;
    this.mTrackerProvider = mTrackerProvider;
  }

  public static MembersInjector<ContestPresenter> create(
      Provider<IConciergeCache> mConciergeCacheProvider,
      Provider<Tracker> mTrackerProvider) {
    return new ContestPresenter_MembersInjector(
        mConciergeCacheProvider, mTrackerProvider);
  }

  @Override
  public void injectMembers(ContestPresenter instance) {
    // A null instance is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mConciergeCache = mConciergeCacheProvider.get();
    instance.mTracker = mTrackerProvider.get();
    // Must stay last: setupListeners runs only after both fields hold their injected values.
    instance.setupListeners();
  }

}
