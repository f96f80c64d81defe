/*
 * Dagger factory: create() returns a single static instance, and each get() call returns a newly
 * built GyroscopeTestImpl.
 */
package com.samsung.concierge.diagnostic.domain.mappers;

import dagger.internal.Factory;

public final class GyroscopeTestImpl_Factory implements Factory<GyroscopeTestImpl> {
  private static final GyroscopeTestImpl_Factory INSTANCE = new GyroscopeTestImpl_Factory();

  @Override
  public GyroscopeTestImpl get() {
    return new GyroscopeTestImpl();  
  }

  public static Factory<GyroscopeTestImpl> create() {
    return INSTANCE;
  }
}
