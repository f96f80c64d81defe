/*
 * Hands out a new DevicesLocalDataSource on each get, while create always returns the one shared
 * factory, since the class needs no dependencies.
 */
package com.samsung.concierge.devices.data.datasouce.local;

import dagger.internal.Factory;

public final class DevicesLocalDataSource_Factory implements Factory<DevicesLocalDataSource> {
  private static final DevicesLocalDataSource_Factory INSTANCE = new DevicesLocalDataSource_Factory();

  @Override
  public DevicesLocalDataSource get() {  
    return new DevicesLocalDataSource();
  }

  public static Factory<DevicesLocalDataSource> create() {  
    return INSTANCE;
  }
}
