/*
 * Produces WifiDataRepository instances for Dagger: create wraps the data source provider, and
 * each get call draws a data source from it and builds a separate repository.
 */
package com.samsung.concierge.diagnostic.data.repository;

import com.samsung.concierge.diagnostic.data.repository.datasource.AndroidWifiDatasource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WifiDataRepository_Factory implements Factory<WifiDataRepository> {
  private final Provider<AndroidWifiDatasource> dataSourceProvider;

  public WifiDataRepository_Factory(Provider<AndroidWifiDatasource> dataSourceProvider) {
    // This is skipped when assertions are disabled, which leaves a null provider to fail at get.
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public WifiDataRepository get() {
    return new WifiDataRepository(dataSourceProvider.get());
  }

  public static Factory<WifiDataRepository> create(
      Provider<AndroidWifiDatasource> dataSourceProvider) {
    return new WifiDataRepository_Factory(dataSourceProvider);
  }
}
