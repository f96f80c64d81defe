/*
 * Supplies the Remote-qualified TreatsDataSource. get() takes a TreatsRemoteDataSource from its
 * provider, routes it through provideTreatsRemoteDataSource and refuses a null result.
 */
package com.samsung.concierge.treats.data.datasource;

import com.samsung.concierge.treats.data.datasource.remote.TreatsRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TreatsRepositoryModule_ProvideTreatsRemoteDataSourceFactory
    implements Factory<TreatsDataSource> {
  private final TreatsRepositoryModule module;

  private final Provider<TreatsRemoteDataSource> treatsRemoteDataSourceProvider;

  public TreatsRepositoryModule_ProvideTreatsRemoteDataSourceFactory(
      TreatsRepositoryModule module,
      Provider<TreatsRemoteDataSource> treatsRemoteDataSourceProvider) {
    // These asserts are checked only when assertions are enabled, so a null provider may otherwise
    // surface later as a failure in get().
    assert module != null;
    this.module = module;
    assert treatsRemoteDataSourceProvider != null;
    this.treatsRemoteDataSourceProvider = treatsRemoteDataSourceProvider;
  }

  @Override
  public TreatsDataSource get() {
    // A null from the module method raises a NullPointerException carrying the message below,
    // instead of reaching TreatsRepository.
    return Preconditions.checkNotNull(
        module.provideTreatsRemoteDataSource(treatsRemoteDataSourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static constructor shortcut. It creates no data source until get() is called.
   */
  public static Factory<TreatsDataSource> create(
      TreatsRepositoryModule module,
      Provider<TreatsRemoteDataSource> treatsRemoteDataSourceProvider) {
    return new TreatsRepositoryModule_ProvideTreatsRemoteDataSourceFactory(
        module, treatsRemoteDataSourceProvider);
  }
}
