/*
 * Dagger factory: create() returns one shared static instance, and get() builds a new UsbTestImpl
 * on each call.
 */
package com.samsung.concierge.diagnostic.domain.mappers;

import dagger.internal.Factory;

public final class UsbTestImpl_Factory implements Factory<UsbTestImpl> {
  private static final UsbTestImpl_Factory INSTANCE = new UsbTestImpl_Factory();

  @Override
  public UsbTestImpl get() {
    return new UsbTestImpl();  
  }

  public static Factory<UsbTestImpl> create() {
    return INSTANCE;
  }
}
