/*
 * Creates AndroidBluetoothDetailDatasource objects for dependency injection. It holds a Context
 * provider from construction and resolves a Context on each get, building a fresh datasource every
 * time. The static create method wraps a provider.
 */
package com.samsung.concierge.diagnostic.data.repository.datasource;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidBluetoothDetailDatasource_Factory implements Factory<AndroidBluetoothDetailDatasource> {
  private final Provider<Context> contextProvider;

  public AndroidBluetoothDetailDatasource_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AndroidBluetoothDetailDatasource get() {
    return new AndroidBluetoothDetailDatasource(contextProvider.get());
  }

  public static Factory<AndroidBluetoothDetailDatasource> create(
      Provider<Context> contextProvider) {
    return new AndroidBluetoothDetailDatasource_Factory(contextProvider);
  }
}
