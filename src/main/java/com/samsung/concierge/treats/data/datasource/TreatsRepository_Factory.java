/*
 * Builds TreatsRepository from two TreatsDataSource providers, passing the remote one first and
 * the local one second to match the constructor's parameter order.
 */
package com.samsung.concierge.treats.data.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TreatsRepository_Factory implements Factory<TreatsRepository> {
  private final Provider<TreatsDataSource> treatsRemoteDataSourceProvider;

  private final Provider<TreatsDataSource> treatsLocalDataSourceProvider;

  public TreatsRepository_Factory(
      Provider<TreatsDataSource> treatsRemoteDataSourceProvider,
      Provider<TreatsDataSource> treatsLocalDataSourceProvider) {
    // These asserts take effect only with assertions enabled.
    assert treatsRemoteDataSourceProvider != null;
    this.treatsRemoteDataSourceProvider = treatsRemoteDataSourceProvider;
    assert treatsLocalDataSourceProvider != null;
    this.treatsLocalDataSourceProvider = treatsLocalDataSourceProvider;
  }

  @Override
  public TreatsRepository get() {
    // Each call constructs a new repository with empty caches and clear dirty flags. Nothing in
    // this class keeps an earlier instance.
    return new TreatsRepository(
        treatsRemoteDataSourceProvider.get(), treatsLocalDataSourceProvider.get());
  }

  public static Factory<TreatsRepository> create(
      Provider<TreatsDataSource> treatsRemoteDataSourceProvider,
      Provider<TreatsDataSource> treatsLocalDataSourceProvider) {
    return new TreatsRepository_Factory(treatsRemoteDataSourceProvider, treatsLocalDataSourceProvider);
  }
}
