/*
 * Sets BootReceiver's tracker field from a stored Provider: create wraps the provider in a new
 * injector, and injectMembers calls get on that provider each time it runs.
 */
package com.samsung.concierge.receivers.onboarding;

import com.samsung.concierge.metrics.ITracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BootReceiver_MembersInjector implements MembersInjector<BootReceiver> {
  private final Provider<ITracker> trackerProvider;

  public BootReceiver_MembersInjector(Provider<ITracker> trackerProvider) {  
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<BootReceiver> create(Provider<ITracker> trackerProvider) {  
      return new BootReceiver_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(BootReceiver instance) {  
    // A null receiver is rejected here, before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.tracker = trackerProvider.get();
  }
}
