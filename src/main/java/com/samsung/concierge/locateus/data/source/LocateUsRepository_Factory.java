/*
 * Creates a new LocateUsRepository on every get() call from a remote source, a local source and a
 * memory cache taken from three providers. create is a static wrapper around the constructor. The
 * repository constructor is package-private, so this class must stay in the same package to call
 * it.
 */
package com.samsung.concierge.locateus.data.source;

import com.samsung.concierge.data.cache.IConciergeCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocateUsRepository_Factory implements Factory<LocateUsRepository> {
  /**
   * The remote and local providers share the type Provider<LocateUsDataSource>, so only their
   * position tells them apart. Swapping them in create or get would still compile and would mix up
   * the two sources.
   */
  private final Provider<LocateUsDataSource> locateUsRemoteDataSourceProvider;

  private final Provider<LocateUsDataSource> locateUsLocalDataSourceProvider;

  private final Provider<IConciergeCache> memoryCacheProvider;

  public LocateUsRepository_Factory(
      Provider<LocateUsDataSource> locateUsRemoteDataSourceProvider,
      Provider<LocateUsDataSource> locateUsLocalDataSourceProvider,
      Provider<IConciergeCache> memoryCacheProvider) {
    assert locateUsRemoteDataSourceProvider != null;
    this.locateUsRemoteDataSourceProvider = locateUsRemoteDataSourceProvider;
    assert locateUsLocalDataSourceProvider != null;
    this.locateUsLocalDataSourceProvider = locateUsLocalDataSourceProvider;
    assert memoryCacheProvider != null;
    this.memoryCacheProvider = memoryCacheProvider;
  }

  @Override
  public LocateUsRepository get() {
    return new LocateUsRepository(
        locateUsRemoteDataSourceProvider.get(),
        locateUsLocalDataSourceProvider.get(),
        memoryCacheProvider.get());
  }

  public static Factory<LocateUsRepository> create(
      Provider<LocateUsDataSource> locateUsRemoteDataSourceProvider,
      Provider<LocateUsDataSource> locateUsLocalDataSourceProvider,
      Provider<IConciergeCache> memoryCacheProvider) {
    return new LocateUsRepository_Factory(
        locateUsRemoteDataSourceProvider, locateUsLocalDataSourceProvider, memoryCacheProvider);
  }
}
