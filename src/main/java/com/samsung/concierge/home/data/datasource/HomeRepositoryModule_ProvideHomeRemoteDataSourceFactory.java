/*
 * Supplies a HomeDataSource for dependency injection by passing a provided HomeRemoteDataSource
 * through the module's binding method. Nothing is cached: each get() pulls a fresh value from the
 * provider and rejects a null result.
 */
package com.samsung.concierge.home.data.datasource;

import com.samsung.concierge.home.data.datasource.remote.HomeRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeRepositoryModule_ProvideHomeRemoteDataSourceFactory
    implements Factory<HomeDataSource> {
  private final HomeRepositoryModule module;

  private final Provider<HomeRemoteDataSource> homeRemoteDataSourceProvider;

  public HomeRepositoryModule_ProvideHomeRemoteDataSourceFactory(
      HomeRepositoryModule module,
      Provider<HomeRemoteDataSource> homeRemoteDataSourceProvider) {
    // Java asserts run only when assertions are enabled; otherwise a null argument is stored and
    // fails later, at get().
    assert module != null;
    this.module = module;
    assert homeRemoteDataSourceProvider != null;
    this.homeRemoteDataSourceProvider = homeRemoteDataSourceProvider;
  }

  @Override
  public HomeDataSource get() {
    // Preconditions.checkNotNull throws with this message if the module method returns null.
    return Preconditions.checkNotNull(
        module.provideHomeRemoteDataSource(homeRemoteDataSourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, returning the factory typed as Factory<HomeDataSource>.
   */
  public static Factory<HomeDataSource> create(
      HomeRepositoryModule module,
      Provider<HomeRemoteDataSource> homeRemoteDataSourceProvider) {
    return new HomeRepositoryModule_ProvideHomeRemoteDataSourceFactory(
        module, homeRemoteDataSourceProvider);
  }
}
