/*
 * Wraps TrackerModule.providesTracker as a Dagger Factory: each get() obtains a Tracker from the
 * provider, runs it through the module and returns it as ITracker.
 */
package com.samsung.concierge.di;

import com.samsung.concierge.metrics.ITracker;
import com.samsung.concierge.metrics.Tracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackerModule_ProvidesTrackerFactory implements Factory<ITracker> {
  private final TrackerModule module;

  private final Provider<Tracker> trackerProvider;

  public TrackerModule_ProvidesTrackerFactory(
      TrackerModule module, Provider<Tracker> trackerProvider) {
    // The asserts are skipped when assertions are disabled, so they do not reject null arguments
    // in normal runs.
    assert module != null;
    this.module = module;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ITracker get() {
    // A null Tracker, from either the provider or the module, becomes a NullPointerException here
    // rather than a null ITracker.
    return Preconditions.checkNotNull(
        module.providesTracker(trackerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ITracker> create(
      TrackerModule module, Provider<Tracker> trackerProvider) {
    return new TrackerModule_ProvidesTrackerFactory(module, trackerProvider);
  }
}
