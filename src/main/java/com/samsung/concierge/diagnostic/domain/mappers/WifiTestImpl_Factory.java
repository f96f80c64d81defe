/*
 * Dagger factory whose create() returns a single static instance, with get() building a new
 * WifiTestImpl each time.
 */
package com.samsung.concierge.diagnostic.domain.mappers;

import dagger.internal.Factory;

public final class WifiTestImpl_Factory implements Factory<WifiTestImpl> {
  private static final WifiTestImpl_Factory INSTANCE = new WifiTestImpl_Factory();

  @Override
  public WifiTestImpl get() {
    return new WifiTestImpl();  
  }

  public static Factory<WifiTestImpl> create() {
    return INSTANCE;
  }
}
