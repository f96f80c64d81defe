/*
 * Dagger factory that builds a new TreatsLocalDataSource on each get(). create() always returns
 * one shared instance, because the factory holds no state.
 */
package com.samsung.concierge.treats.data.datasource.local;

import dagger.internal.Factory;

public final class TreatsLocalDataSource_Factory implements Factory<TreatsLocalDataSource> {
  private static final TreatsLocalDataSource_Factory INSTANCE =
      new TreatsLocalDataSource_Factory();

  @Override
  public TreatsLocalDataSource get() {
    return new TreatsLocalDataSource();
  }

  public static Factory<TreatsLocalDataSource> create() {
    return INSTANCE;
  }
}
