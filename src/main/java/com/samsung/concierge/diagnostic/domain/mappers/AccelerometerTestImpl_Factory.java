/*
 * Dagger factory that hands out one shared stateless instance through create(), while each get()
 * call builds a new AccelerometerTestImpl.
 */
package com.samsung.concierge.diagnostic.domain.mappers;

import dagger.internal.Factory;

public final class AccelerometerTestImpl_Factory implements Factory<AccelerometerTestImpl> {
  private static final AccelerometerTestImpl_Factory INSTANCE = new AccelerometerTestImpl_Factory();

  @Override
  public AccelerometerTestImpl get() {
    return new AccelerometerTestImpl();  
  }

  public static Factory<AccelerometerTestImpl> create() {
    return INSTANCE;
  }
}
