/*
 * Supplies AndroidBluetoothDatasource instances for injection. The Context provider is stored at
 * construction and queried on each get, so every get returns a separate datasource. create wraps a
 * given provider.
 */
package com.samsung.concierge.diagnostic.data.repository.datasource;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidBluetoothDatasource_Factory implements Factory<AndroidBluetoothDatasource> {
  private final Provider<Context> contextProvider;

  public AndroidBluetoothDatasource_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AndroidBluetoothDatasource get() {
    return new AndroidBluetoothDatasource(contextProvider.get());
  }

  public static Factory<AndroidBluetoothDatasource> create(Provider<Context> contextProvider) {
    return new AndroidBluetoothDatasource_Factory(contextProvider);
  }
}
