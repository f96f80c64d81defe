/*
 * Builds a UserRepository from four providers (context, local source, remote source and memory
 * cache). Each get asks every provider afresh, so each call constructs a new repository.
 */
package com.samsung.concierge.more.data.datasource;

import android.content.Context;

import com.samsung.concierge.data.cache.IConciergeCache;

import dagger.internal.Factory;

import javax.inject.Provider;

/** A {@link Factory} for {@link UserRepository}. */
public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<Context> contextProvider;

  /**
   * The local and remote providers share the type Provider<UserDataSource>, so only argument
   * position tells them apart; swapping them would invert which source the repository treats as
   * remote.
   */
  private final Provider<UserDataSource> userLocalDataSourceProvider;

  private final Provider<UserDataSource> userRemoteDataSourceProvider;

  private final Provider<IConciergeCache> memoryCacheProvider;

  public UserRepository_Factory(
      Provider<Context> contextProvider,
      Provider<UserDataSource> userLocalDataSourceProvider,
      Provider<UserDataSource> userRemoteDataSourceProvider,
      Provider<IConciergeCache> memoryCacheProvider) {
    // Assertions take effect only when enabled, so otherwise a null provider goes unnoticed until
    // get is called.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert userLocalDataSourceProvider != null;
    this.userLocalDataSourceProvider = userLocalDataSourceProvider;
    assert userRemoteDataSourceProvider != null;
    this.userRemoteDataSourceProvider = userRemoteDataSourceProvider;
    assert memoryCacheProvider != null;
    this.memoryCacheProvider = memoryCacheProvider;
  }

  @Override
  public UserRepository get() {
    return new UserRepository(
        contextProvider.get(),
        userLocalDataSourceProvider.get(),
        userRemoteDataSourceProvider.get(),
        memoryCacheProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, keeping the same argument order.
   */
  public static Factory<UserRepository> create(
      Provider<Context> contextProvider,
      Provider<UserDataSource> userLocalDataSourceProvider,
      Provider<UserDataSource> userRemoteDataSourceProvider,
      Provider<IConciergeCache> memoryCacheProvider) {
    return new UserRepository_Factory(
        contextProvider,
        userLocalDataSourceProvider,
        userRemoteDataSourceProvider,
        memoryCacheProvider);
  }
}
