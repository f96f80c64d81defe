/*
 * Gives Dagger a way to build SensorDataMapperFactory. It uses a single shared factory object, and
 * each get call returns a new mapper factory.
 */
package com.samsung.concierge.diagnostic.data.mappers;

import dagger.internal.Factory;

public final class SensorDataMapperFactory_Factory implements Factory<SensorDataMapperFactory> {
  private static final SensorDataMapperFactory_Factory INSTANCE = new SensorDataMapperFactory_Factory();

  @Override
  public SensorDataMapperFactory get() {
    return new SensorDataMapperFactory();
  }

  public static Factory<SensorDataMapperFactory> create() {
    return INSTANCE;
  }
}
