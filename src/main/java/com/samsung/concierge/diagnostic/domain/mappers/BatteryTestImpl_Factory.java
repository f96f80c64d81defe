/*
 * Dagger factory: create() returns the one static instance, and get() makes a fresh
 * BatteryTestImpl on each call.
 */
package com.samsung.concierge.diagnostic.domain.mappers;

import dagger.internal.Factory;

public final class BatteryTestImpl_Factory implements Factory<BatteryTestImpl> {
  private static final BatteryTestImpl_Factory INSTANCE = new BatteryTestImpl_Factory();

  @Override
  public BatteryTestImpl get() {
    return new BatteryTestImpl();  
  }

  public static Factory<BatteryTestImpl> create() {
    return INSTANCE;
  }
}
