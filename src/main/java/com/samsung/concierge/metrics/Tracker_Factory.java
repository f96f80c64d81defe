/*
 * Supplies Tracker objects through Dagger's Factory interface: create always returns one shared
 * factory, while every call to get builds a new Tracker, so instances are not shared.
 */
package com.samsung.concierge.metrics;

import dagger.internal.Factory;

public final class Tracker_Factory implements Factory<Tracker> {
  /**
   * Holds no state, which is why one instance can be handed out to every caller.
   */
  private static final Tracker_Factory INSTANCE = new Tracker_Factory();

  public Tracker_Factory() {
  }

  @Override
  public Tracker get() {  
    return new Tracker();
  }

  public static Factory<Tracker> create() {
    return INSTANCE;
  }
}
