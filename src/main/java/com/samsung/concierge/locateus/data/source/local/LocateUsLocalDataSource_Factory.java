/*
 * Supplies local data sources for injection: create() returns one shared stateless factory, and
 * each get() on it builds a new LocateUsLocalDataSource.
 */
package com.samsung.concierge.locateus.data.source.local;

import dagger.internal.Factory;

public final class LocateUsLocalDataSource_Factory implements Factory<LocateUsLocalDataSource> {

  private static final LocateUsLocalDataSource_Factory INSTANCE = new LocateUsLocalDataSource_Factory();

  @Override
  public LocateUsLocalDataSource get() {  
    return new LocateUsLocalDataSource();
  }

  public static Factory<LocateUsLocalDataSource> create() {
    return INSTANCE;
  }
}
