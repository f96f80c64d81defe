/*
 * Supplies the remote user source as a UserDataSource on demand. get pulls a UserRemoteDataSource
 * from its provider, passes it through the module's proviceHomeRemoteDataSource and rejects a null
 * result.
 */
package com.samsung.concierge.more.data.datasource;

import com.samsung.concierge.more.data.datasource.remote.UserRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for a provider method of a dagger module.
 */
public final class UserRepositoryModule_ProviceHomeRemoteDataSourceFactory
    implements Factory<UserDataSource> {
  private final UserRepositoryModule module;

  private final Provider<UserRemoteDataSource> userRemoteDataSourceProvider;

  public UserRepositoryModule_ProviceHomeRemoteDataSourceFactory(
      UserRepositoryModule module,
      Provider<UserRemoteDataSource> userRemoteDataSourceProvider) {
    // These asserts take effect only when assertions are enabled, so null arguments are not
    // otherwise caught at construction.
    assert module != null;
    this.module = module;
    assert userRemoteDataSourceProvider != null;
    this.userRemoteDataSourceProvider = userRemoteDataSourceProvider;
  }

  @Override
  public UserDataSource get() {
    // Each call asks the provider again, so whether instances are shared depends on that provider;
    // a null from the module fails with this message.
    return Preconditions.checkNotNull(
        module.proviceHomeRemoteDataSource(userRemoteDataSourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserDataSource> create(
      UserRepositoryModule module,
      Provider<UserRemoteDataSource> userRemoteDataSourceProvider) {
    return new UserRepositoryModule_ProviceHomeRemoteDataSourceFactory(
        module, userRemoteDataSourceProvider);
  }
}
