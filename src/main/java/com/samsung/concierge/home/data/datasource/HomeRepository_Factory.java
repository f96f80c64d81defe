/*
 * Builds a HomeRepository for dependency injection from three providers: a Context, a
 * HomeDataSource and an IConciergeCache. Whatever is bound to HomeDataSource becomes the source
 * the repository wraps; HomeRepositoryModule binds it to HomeRemoteDataSource.
 */
package com.samsung.concierge.home.data.datasource;

import android.content.Context;

import com.samsung.concierge.data.cache.IConciergeCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeRepository_Factory implements Factory<HomeRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<HomeDataSource> homeRemoteDataSourceProvider;

  private final Provider<IConciergeCache> memoryCacheProvider;

  public HomeRepository_Factory(
      Provider<Context> contextProvider,
      Provider<HomeDataSource> homeRemoteDataSourceProvider,
      Provider<IConciergeCache> memoryCacheProvider) {
    // These asserts run only with assertions enabled; without them a null provider fails with
    // NullPointerException at the first get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert homeRemoteDataSourceProvider != null;
    this.homeRemoteDataSourceProvider = homeRemoteDataSourceProvider;
    assert memoryCacheProvider != null;
    this.memoryCacheProvider = memoryCacheProvider;
  }

  @Override
  public HomeRepository get() {
    // Each call constructs a new repository with its own dirty flags. Two instances share cached
    // data only through the IConciergeCache they receive.
    return new HomeRepository(
        contextProvider.get(),
        homeRemoteDataSourceProvider.get(),
        memoryCacheProvider.get());
  }

  /**
   * Static equivalent of the constructor, returning the factory typed as Factory<HomeRepository>.
   */
  public static Factory<HomeRepository> create(
      Provider<Context> contextProvider,
      Provider<HomeDataSource> homeRemoteDataSourceProvider,
      Provider<IConciergeCache> memoryCacheProvider) {
    return new HomeRepository_Factory(contextProvider, homeRemoteDataSourceProvider, memoryCacheProvider);
  }
}
