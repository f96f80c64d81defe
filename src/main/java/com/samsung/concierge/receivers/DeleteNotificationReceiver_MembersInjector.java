/*
 * Sets the tracker field of a DeleteNotificationReceiver from a Dagger provider. create wraps the
 * provider, and each injectMembers call asks it for a value.
 */
package com.samsung.concierge.receivers;

import com.samsung.concierge.metrics.ITracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeleteNotificationReceiver_MembersInjector implements MembersInjector<DeleteNotificationReceiver> {
  private final Provider<ITracker> mTrackerProvider;

  public DeleteNotificationReceiver_MembersInjector(Provider<ITracker> mTrackerProvider) {
    assert mTrackerProvider != null;
    this.mTrackerProvider = mTrackerProvider;
  }

  public static MembersInjector<DeleteNotificationReceiver> create(Provider<ITracker> mTrackerProvider) {
    return new DeleteNotificationReceiver_MembersInjector(mTrackerProvider);
  }

  @Override
  public void injectMembers(DeleteNotificationReceiver instance) {
    // A null receiver throws before the provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mTracker = mTrackerProvider.get();
  }
}
