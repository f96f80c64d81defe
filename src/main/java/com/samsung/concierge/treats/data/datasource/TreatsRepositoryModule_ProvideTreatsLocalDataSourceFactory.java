/*
 * Supplies the Local-qualified TreatsDataSource. get() takes a TreatsLocalDataSource from its
 * provider, passes it through the module method and rejects a null result.
 */
package com.samsung.concierge.treats.data.datasource;

import com.samsung.concierge.treats.data.datasource.local.TreatsLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TreatsRepositoryModule_ProvideTreatsLocalDataSourceFactory
    implements Factory<TreatsDataSource> {
  private final TreatsRepositoryModule module;

  private final Provider<TreatsLocalDataSource> treatsLocalDataSourceProvider;

  public TreatsRepositoryModule_ProvideTreatsLocalDataSourceFactory(
      TreatsRepositoryModule module,
      Provider<TreatsLocalDataSource> treatsLocalDataSourceProvider) {
    // Java asserts run only when assertions are enabled, so a null argument may otherwise be
    // stored here and fail later in get().
    assert module != null;
    this.module = module;
    assert treatsLocalDataSourceProvider != null;
    this.treatsLocalDataSourceProvider = treatsLocalDataSourceProvider;
  }

  @Override
  public TreatsDataSource get() {
    // If the module method returns null, this throws a NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.provideTreatsLocalDataSource(treatsLocalDataSourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds a new factory on each call without calling get(), so no data source exists yet.
   */
  public static Factory<TreatsDataSource> create(
      TreatsRepositoryModule module,
      Provider<TreatsLocalDataSource> treatsLocalDataSourceProvider) {
    return new TreatsRepositoryModule_ProvideTreatsLocalDataSourceFactory(
        module, treatsLocalDataSourceProvider);
  }
}
