/*
 * Dagger factory that builds a new AndroidWifiDatasource on each get() call, passing it the
 * Context the injected provider supplies at that moment.
 */
package com.samsung.concierge.diagnostic.data.repository.datasource;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidWifiDatasource_Factory implements Factory<AndroidWifiDatasource> {
  private final Provider<Context> contextProvider;

  public AndroidWifiDatasource_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AndroidWifiDatasource get() {
    // The provider is asked again for every instance, so no Context is cached here.
    return new AndroidWifiDatasource(contextProvider.get());
  }

  public static Factory<AndroidWifiDatasource> create(Provider<Context> contextProvider) {
    return new AndroidWifiDatasource_Factory(contextProvider);
  }
}
