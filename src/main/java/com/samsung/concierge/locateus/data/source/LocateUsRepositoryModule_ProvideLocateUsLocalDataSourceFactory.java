/*
 * Supplies the local LocateUsDataSource to Dagger. get() asks its provider for a
 * LocateUsLocalDataSource, passes it through the module's provideLocateUsLocalDataSource method
 * and rejects a null result. create is a static wrapper around the constructor.
 */
package com.samsung.concierge.locateus.data.source;

import com.samsung.concierge.locateus.data.source.local.LocateUsLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocateUsRepositoryModule_ProvideLocateUsLocalDataSourceFactory implements Factory<LocateUsDataSource> {
  private final LocateUsRepositoryModule module;

  private final Provider<LocateUsLocalDataSource> locateUsLocalDataSourceProvider;

  public LocateUsRepositoryModule_ProvideLocateUsLocalDataSourceFactory(
      LocateUsRepositoryModule module,
      Provider<LocateUsLocalDataSource> locateUsLocalDataSourceProvider) {
    // Checked only when assertions are enabled, so normally a null argument is stored and fails
    // later in get().
    assert module != null;
    this.module = module;
    assert locateUsLocalDataSourceProvider != null;
    this.locateUsLocalDataSourceProvider = locateUsLocalDataSourceProvider;
  }

  @Override
  public LocateUsDataSource get() {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null, so dependents never receive null.
    return Preconditions.checkNotNull(
        module.provideLocateUsLocalDataSource(locateUsLocalDataSourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocateUsDataSource> create(
      LocateUsRepositoryModule module,
      Provider<LocateUsLocalDataSource> locateUsLocalDataSourceProvider) {
    return new LocateUsRepositoryModule_ProvideLocateUsLocalDataSourceFactory(
        module, locateUsLocalDataSourceProvider);
  }
}
