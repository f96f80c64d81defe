/*
 * Dagger factory that builds an EmailRepository from a Context provider and an EmailDataSource
 * provider, creating a new repository on every get().
 */
package com.samsung.concierge.supports.email.data.source;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmailRepository_Factory implements Factory<EmailRepository> {
  private final Provider<Context> contextProvider;

  /**
   * This provider is typed as the interface, so whichever binding supplies EmailDataSource decides
   * which concrete source the repository forwards to.
   */
  private final Provider<EmailDataSource> emailRemoteDataSourceProvider;

  public EmailRepository_Factory(
      Provider<Context> contextProvider,
      Provider<EmailDataSource> emailRemoteDataSourceProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert emailRemoteDataSourceProvider != null;
    this.emailRemoteDataSourceProvider = emailRemoteDataSourceProvider;
  }

  @Override
  public EmailRepository get() {
    return new EmailRepository(contextProvider.get(), emailRemoteDataSourceProvider.get());
  }

  public static Factory<EmailRepository> create(
      Provider<Context> contextProvider,
      Provider<EmailDataSource> emailRemoteDataSourceProvider) {
    return new EmailRepository_Factory(contextProvider, emailRemoteDataSourceProvider);
  }
}
