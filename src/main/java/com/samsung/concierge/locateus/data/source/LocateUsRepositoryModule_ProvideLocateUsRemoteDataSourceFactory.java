/*
 * Supplies the remote LocateUsDataSource to Dagger. get() asks its provider for a
 * LocateUsRemoteDataSource, passes it through the module's provideLocateUsRemoteDataSource method
 * and rejects a null result. create is a static wrapper around the constructor.
 */
package com.samsung.concierge.locateus.data.source;

import com.samsung.concierge.locateus.data.source.remote.LocateUsRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocateUsRepositoryModule_ProvideLocateUsRemoteDataSourceFactory implements Factory<LocateUsDataSource> {
  private final LocateUsRepositoryModule module;

  private final Provider<LocateUsRemoteDataSource> locateUsRemoteDataSourceProvider;

  public LocateUsRepositoryModule_ProvideLocateUsRemoteDataSourceFactory(
      LocateUsRepositoryModule module,
      Provider<LocateUsRemoteDataSource> locateUsRemoteDataSourceProvider) {
    // Checked only when assertions are enabled, so normally a null argument is stored and fails
    // later in get().
    assert module != null;
    this.module = module;
    assert locateUsRemoteDataSourceProvider != null;
    this.locateUsRemoteDataSourceProvider = locateUsRemoteDataSourceProvider;
  }

  @Override
  public LocateUsDataSource get() {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null, so dependents never receive null.
    return Preconditions.checkNotNull(
        module.provideLocateUsRemoteDataSource(locateUsRemoteDataSourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocateUsDataSource> create(
      LocateUsRepositoryModule module,
      Provider<LocateUsRemoteDataSource> locateUsRemoteDataSourceProvider) {
    return new LocateUsRepositoryModule_ProvideLocateUsRemoteDataSourceFactory(
        module, locateUsRemoteDataSourceProvider);
  }
}
