/*
 * Builds BatteryDataRepository instances for Dagger: create wraps a data source provider, and each
 * get call asks that provider for a data source and returns a new repository around it.
 */
package com.samsung.concierge.diagnostic.data.repository;

import com.samsung.concierge.diagnostic.data.repository.datasource.AndroidBatteryDatasource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BatteryDataRepository_Factory implements Factory<BatteryDataRepository> {
  private final Provider<AndroidBatteryDatasource> dataSourceProvider;

  public BatteryDataRepository_Factory(Provider<AndroidBatteryDatasource> dataSourceProvider) {
    // This check runs only when assertions are enabled; otherwise a null provider is stored and
    // fails later at get.
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public BatteryDataRepository get() {
    return new BatteryDataRepository(dataSourceProvider.get());
  }

  public static Factory<BatteryDataRepository> create(
      Provider<AndroidBatteryDatasource> dataSourceProvider) {
    return new BatteryDataRepository_Factory(dataSourceProvider);
  }
}
