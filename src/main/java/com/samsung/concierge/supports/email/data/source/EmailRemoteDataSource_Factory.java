/*
 * Dagger factory that builds an EmailRemoteDataSource from a Context provider and an EmailService
 * provider.
 */
package com.samsung.concierge.supports.email.data.source;

import android.content.Context;

import com.samsung.concierge.data.net.EmailService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmailRemoteDataSource_Factory implements Factory<EmailRemoteDataSource> {
  private final Provider<Context> contextProvider;

  private final Provider<EmailService> emailServiceProvider;

  public EmailRemoteDataSource_Factory(
      Provider<Context> contextProvider, Provider<EmailService> emailServiceProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert emailServiceProvider != null;
    this.emailServiceProvider = emailServiceProvider;
  }

  @Override
  public EmailRemoteDataSource get() {
    // Each get() asks both providers again and builds a new instance. Nothing is cached here, so
    // any sharing depends on what the providers return.
    return new EmailRemoteDataSource(contextProvider.get(), emailServiceProvider.get());
  }

  /**
   * Static entry point a component uses to wire this factory; it only wraps the constructor.
   */
  public static Factory<EmailRemoteDataSource> create(
      Provider<Context> contextProvider, Provider<EmailService> emailServiceProvider) {
    return new EmailRemoteDataSource_Factory(contextProvider, emailServiceProvider);
  }
}
