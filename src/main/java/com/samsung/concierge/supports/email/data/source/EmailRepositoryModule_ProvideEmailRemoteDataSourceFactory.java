/*
 * Dagger factory that supplies the EmailDataSource binding by running the module's provider method
 * on a freshly obtained remote source.
 */
package com.samsung.concierge.supports.email.data.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EmailRepositoryModule_ProvideEmailRemoteDataSourceFactory
    implements Factory<EmailDataSource> {
  /**
   * Kept so the provider method can be called on this module each time.
   */
  private final EmailRepositoryModule module;

  private final Provider<EmailRemoteDataSource> emailRemoteDataSourceProvider;

  public EmailRepositoryModule_ProvideEmailRemoteDataSourceFactory(
      EmailRepositoryModule module,
      Provider<EmailRemoteDataSource> emailRemoteDataSourceProvider) {
    assert module != null;
    this.module = module;
    assert emailRemoteDataSourceProvider != null;
    this.emailRemoteDataSourceProvider = emailRemoteDataSourceProvider;
  }

  @Override
  public EmailDataSource get() {
    // Gets a remote source, passes it through the module method, and throws a NullPointerException
    // with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideEmailRemoteDataSource(emailRemoteDataSourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EmailDataSource> create(
      EmailRepositoryModule module,
      Provider<EmailRemoteDataSource> emailRemoteDataSourceProvider) {
    return new EmailRepositoryModule_ProvideEmailRemoteDataSourceFactory(
        module, emailRemoteDataSourceProvider);
  }
}
