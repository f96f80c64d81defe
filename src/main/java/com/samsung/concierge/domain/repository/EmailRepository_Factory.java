/*
 * A Dagger Factory that creates a new EmailRepository on each get() from the provided
 * EmailService.
 */
package com.samsung.concierge.domain.repository;

import com.samsung.concierge.data.net.EmailService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmailRepository_Factory implements Factory<EmailRepository> {
  private final Provider<EmailService> emailServiceProvider;

  public EmailRepository_Factory(Provider<EmailService> emailServiceProvider) {
    assert emailServiceProvider != null;
    this.emailServiceProvider = emailServiceProvider;
  }

  @Override
  public EmailRepository get() {
    return new EmailRepository(emailServiceProvider.get());
  }

  /**
   * Static creation method; it returns the instance typed as Factory.
   */
  public static Factory<EmailRepository> create(Provider<EmailService> emailServiceProvider) {
    return new EmailRepository_Factory(emailServiceProvider);
  }
}
