/*
 * Dagger factory for BluetoothDataRepository: create stores the data source provider, and every
 * get pulls a data source from it and wraps it in a fresh repository, so no repository is shared
 * between calls.
 */
package com.samsung.concierge.diagnostic.data.repository;

import com.samsung.concierge.diagnostic.data.repository.datasource.AndroidBluetoothDatasource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BluetoothDataRepository_Factory implements Factory<BluetoothDataRepository> {
  private final Provider<AndroidBluetoothDatasource> dataSourceProvider;

  public BluetoothDataRepository_Factory(
      Provider<AndroidBluetoothDatasource> dataSourceProvider) {
    // This is checked only with assertions enabled, so without them a null provider is accepted
    // here.
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public BluetoothDataRepository get() {
    return new BluetoothDataRepository(dataSourceProvider.get());
  }

  public static Factory<BluetoothDataRepository> create(
      Provider<AndroidBluetoothDatasource> dataSourceProvider) {
    return new BluetoothDataRepository_Factory(dataSourceProvider);
  }
}
