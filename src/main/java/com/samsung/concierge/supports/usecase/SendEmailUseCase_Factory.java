/*
 * Supplies SendEmailUseCase instances. On every call, get() resolves an EmailRepository from its
 * provider, builds a new use case with it and passes the result through the members injector
 * before returning it; create is a static shortcut for the constructor.
 */
package com.samsung.concierge.supports.usecase;

import com.samsung.concierge.domain.repository.EmailRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SendEmailUseCase_Factory implements Factory<SendEmailUseCase> {
  private final MembersInjector<SendEmailUseCase> sendEmailUseCaseMembersInjector;

  private final Provider<EmailRepository> emailRepositoryProvider;

  public SendEmailUseCase_Factory(
      MembersInjector<SendEmailUseCase> sendEmailUseCaseMembersInjector,
      Provider<EmailRepository> emailRepositoryProvider) {
    // These null checks depend on assertions being enabled at runtime; without them a null
    // emailRepositoryProvider surfaces as a NullPointerException in get().
    assert sendEmailUseCaseMembersInjector != null;
    this.sendEmailUseCaseMembersInjector = sendEmailUseCaseMembersInjector;
    assert emailRepositoryProvider != null;
    this.emailRepositoryProvider = emailRepositoryProvider;
  }

  @Override
  public SendEmailUseCase get() {
    return MembersInjectors.injectMembers(
        sendEmailUseCaseMembersInjector, new SendEmailUseCase(emailRepositoryProvider.get()));
  }

  public static Factory<SendEmailUseCase> create(
      MembersInjector<SendEmailUseCase> sendEmailUseCaseMembersInjector,
      Provider<EmailRepository> emailRepositoryProvider) {
    return new SendEmailUseCase_Factory(sendEmailUseCaseMembersInjector, emailRepositoryProvider);
  }
}
