/*
 * Creates BluetoothDetailDataRepository objects for Dagger. The static create method wraps the
 * detail data source provider, and each get call fetches a data source from that provider and
 * constructs a new repository with it.
 */
package com.samsung.concierge.diagnostic.data.repository;

import com.samsung.concierge.diagnostic.data.repository.datasource.AndroidBluetoothDetailDatasource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BluetoothDetailDataRepository_Factory
    implements Factory<BluetoothDetailDataRepository> {
  private final Provider<AndroidBluetoothDetailDatasource> dataSourceProvider;

  public BluetoothDetailDataRepository_Factory(
      Provider<AndroidBluetoothDetailDatasource> dataSourceProvider) {
    // Without assertions enabled, a null provider is accepted and only fails when get dereferences
    // it.
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public BluetoothDetailDataRepository get() {
    return new BluetoothDetailDataRepository(dataSourceProvider.get());
  }

  public static Factory<BluetoothDetailDataRepository> create(
      Provider<AndroidBluetoothDetailDatasource> dataSourceProvider) {
    return new BluetoothDetailDataRepository_Factory(dataSourceProvider);
  }
}
