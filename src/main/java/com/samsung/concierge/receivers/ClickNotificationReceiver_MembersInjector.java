/*
 * Sets the tracker field of a ClickNotificationReceiver from a Dagger provider. create wraps the
 * provider, and each injectMembers call asks it for a value.
 */
package com.samsung.concierge.receivers;

import com.samsung.concierge.metrics.ITracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClickNotificationReceiver_MembersInjector implements MembersInjector<ClickNotificationReceiver> {
  private final Provider<ITracker> mTrackerProvider;

  public ClickNotificationReceiver_MembersInjector(Provider<ITracker> mTrackerProvider) {
    assert mTrackerProvider != null;
    this.mTrackerProvider = mTrackerProvider;
  }

  public static MembersInjector<ClickNotificationReceiver> create(Provider<ITracker> mTrackerProvider) {
    return new ClickNotificationReceiver_MembersInjector(mTrackerProvider);
  }

  @Override
  public void injectMembers(ClickNotificationReceiver instance) {
    // A null receiver throws before the provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mTracker = mTrackerProvider.get();
  }
}
