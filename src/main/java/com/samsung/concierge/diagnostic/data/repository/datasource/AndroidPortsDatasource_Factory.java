/*
 * Provides AndroidPortsDatasource instances to the injection graph. A new datasource is built on
 * each get from a Context pulled from the stored provider at that time. create wraps a provider in
 * this factory.
 */
package com.samsung.concierge.diagnostic.data.repository.datasource;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidPortsDatasource_Factory implements Factory<AndroidPortsDatasource> {
  private final Provider<Context> contextProvider;

  public AndroidPortsDatasource_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AndroidPortsDatasource get() {
    return new AndroidPortsDatasource(contextProvider.get());
  }

  public static Factory<AndroidPortsDatasource> create(Provider<Context> contextProvider) {
    return new AndroidPortsDatasource_Factory(contextProvider);
  }
}
