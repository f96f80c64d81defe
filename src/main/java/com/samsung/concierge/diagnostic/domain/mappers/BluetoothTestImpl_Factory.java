/*
 * Dagger factory whose create() returns the same static instance each time, while get() constructs
 * a new BluetoothTestImpl on every call.
 */
package com.samsung.concierge.diagnostic.domain.mappers;

import dagger.internal.Factory;

public final class BluetoothTestImpl_Factory implements Factory<BluetoothTestImpl> {
  private static final BluetoothTestImpl_Factory INSTANCE = new BluetoothTestImpl_Factory();

  @Override
  public BluetoothTestImpl get() {
    return new BluetoothTestImpl();  
  }

  public static Factory<BluetoothTestImpl> create() {
    return INSTANCE;
  }
}
