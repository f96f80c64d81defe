/*
 * Dagger factory for PortsDataRepository: create wraps a ports data source provider, and each get
 * call obtains a data source from it and returns a new repository built on it.
 */
package com.samsung.concierge.diagnostic.data.repository;

import com.samsung.concierge.diagnostic.data.repository.datasource.AndroidPortsDatasource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PortsDataRepository_Factory implements Factory<PortsDataRepository> {
  private final Provider<AndroidPortsDatasource> datasourceProvider;

  public PortsDataRepository_Factory(Provider<AndroidPortsDatasource> datasourceProvider) {
    // This is enforced only when the JVM runs with assertions enabled.
    assert datasourceProvider != null;
    this.datasourceProvider = datasourceProvider;
  }

  @Override
  public PortsDataRepository get() {
    return new PortsDataRepository(datasourceProvider.get());
  }

  public static Factory<PortsDataRepository> create(
      Provider<AndroidPortsDatasource> datasourceProvider) {
    return new PortsDataRepository_Factory(datasourceProvider);
  }
}
