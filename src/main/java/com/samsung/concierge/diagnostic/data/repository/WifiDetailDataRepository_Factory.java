/*
 * Dagger factory for WifiDetailDataRepository: create wraps the detail data source provider, and
 * each get obtains a data source from that provider and returns a new repository, so callers never
 * share a repository through this factory.
 */
package com.samsung.concierge.diagnostic.data.repository;

import com.samsung.concierge.diagnostic.data.repository.datasource.AndroidWifiDetailDatasource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WifiDetailDataRepository_Factory implements Factory<WifiDetailDataRepository> {
  private final Provider<AndroidWifiDetailDatasource> dataSourceProvider;

  public WifiDetailDataRepository_Factory(
      Provider<AndroidWifiDetailDatasource> dataSourceProvider) {
    // This check has effect only with assertions enabled.
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public WifiDetailDataRepository get() {
    return new WifiDetailDataRepository(dataSourceProvider.get());
  }

  public static Factory<WifiDetailDataRepository> create(
      Provider<AndroidWifiDetailDatasource> dataSourceProvider) {
    return new WifiDetailDataRepository_Factory(dataSourceProvider);
  }
}
