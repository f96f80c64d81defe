/*
 * Builds AndroidSensorDatasource instances for Dagger. Each get reads a Context from the provider
 * kept at construction and creates a new datasource with it. create returns a factory around a
 * provider.
 */
package com.samsung.concierge.diagnostic.data.repository.datasource;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidSensorDatasource_Factory implements Factory<AndroidSensorDatasource> {
  private final Provider<Context> contextProvider;

  public AndroidSensorDatasource_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AndroidSensorDatasource get() {
    return new AndroidSensorDatasource(contextProvider.get());
  }

  public static Factory<AndroidSensorDatasource> create(Provider<Context> contextProvider) {
    return new AndroidSensorDatasource_Factory(contextProvider);
  }
}
