/*
 * Supplies AndroidBatteryDatasource instances to the Dagger graph. The constructor keeps a Context
 * provider, and get asks it for a Context on every call, so each get builds a new datasource.
 * create is the static entry point that wraps a provider.
 */
package com.samsung.concierge.diagnostic.data.repository.datasource;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidBatteryDatasource_Factory implements Factory<AndroidBatteryDatasource> {
  private final Provider<Context> contextProvider;

  public AndroidBatteryDatasource_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AndroidBatteryDatasource get() {
    return new AndroidBatteryDatasource(contextProvider.get());
  }

  public static Factory<AndroidBatteryDatasource> create(Provider<Context> contextProvider) {
    return new AndroidBatteryDatasource_Factory(contextProvider);
  }
}
