/*
 * Dagger factory for SensorDataRepository. It holds two providers, one for the Android sensor data
 * source and one for the mapper factory, and on every get call it asks each for an instance and
 * builds a new repository from the pair.
 */
package com.samsung.concierge.diagnostic.data.repository;

import com.samsung.concierge.diagnostic.data.mappers.SensorDataMapperFactory;
import com.samsung.concierge.diagnostic.data.repository.datasource.AndroidSensorDatasource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SensorDataRepository_Factory implements Factory<SensorDataRepository> {
  private final Provider<AndroidSensorDatasource> dataSourceProvider;

  private final Provider<SensorDataMapperFactory> sensorDataMapperFactoryProvider;

  public SensorDataRepository_Factory(
      Provider<AndroidSensorDatasource> dataSourceProvider,
      Provider<SensorDataMapperFactory> sensorDataMapperFactoryProvider) {
    // Each assert runs only with assertions enabled; otherwise a null provider gets through and
    // fails at get.
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert sensorDataMapperFactoryProvider != null;
    this.sensorDataMapperFactoryProvider = sensorDataMapperFactoryProvider;
  }

  @Override
  public SensorDataRepository get() {
    // The argument order matches the repository constructor: data source first, mapper factory
    // second.
    return new SensorDataRepository(
        dataSourceProvider.get(), sensorDataMapperFactoryProvider.get());
  }

  public static Factory<SensorDataRepository> create(
      Provider<AndroidSensorDatasource> dataSourceProvider,
      Provider<SensorDataMapperFactory> sensorDataMapperFactoryProvider) {
    return new SensorDataRepository_Factory(dataSourceProvider, sensorDataMapperFactoryProvider);
  }
}
