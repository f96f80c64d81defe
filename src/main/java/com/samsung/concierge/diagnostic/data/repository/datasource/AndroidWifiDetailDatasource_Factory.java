/*
 * Dagger factory that returns a fresh AndroidWifiDetailDatasource from each get() call, built with
 * the Context the injected provider supplies at that moment.
 */
package com.samsung.concierge.diagnostic.data.repository.datasource;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidWifiDetailDatasource_Factory implements Factory<AndroidWifiDetailDatasource> {
  private final Provider<Context> contextProvider;

  public AndroidWifiDetailDatasource_Factory(Provider<Context> contextProvider) {
    // The assert only runs when JVM assertions are enabled, so a null provider otherwise fails
    // later, in get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AndroidWifiDetailDatasource get() {
    return new AndroidWifiDetailDatasource(contextProvider.get());
  }

  public static Factory<AndroidWifiDetailDatasource> create(Provider<Context> contextProvider) {
    return new AndroidWifiDetailDatasource_Factory(contextProvider);
  }
}
