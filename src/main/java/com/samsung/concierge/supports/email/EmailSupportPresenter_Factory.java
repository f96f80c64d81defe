/*
 * Builds a new EmailSupportPresenter on every get(). The view, cache and send use case are fetched
 * from their providers and passed to the constructor, and then the members injector runs on the
 * new object. Because that injector writes the cache field again, the presenter ends up with
 * whatever the injector's provider returns, not the cache given to the constructor.
 */
package com.samsung.concierge.supports.email;

import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.supports.usecase.SendEmailUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EmailSupportPresenter_Factory implements Factory<EmailSupportPresenter> {
  private final MembersInjector<EmailSupportPresenter> emailSupportPresenterMembersInjector;

  private final Provider<EmailSupportContract.View> supportsViewProvider;

  private final Provider<IConciergeCache> cacheProvider;

  private final Provider<SendEmailUseCase> sendEmailUseCaseProvider;

  public EmailSupportPresenter_Factory(
      MembersInjector<EmailSupportPresenter> emailSupportPresenterMembersInjector,
      Provider<EmailSupportContract.View> supportsViewProvider,
      Provider<IConciergeCache> cacheProvider,
      Provider<SendEmailUseCase> sendEmailUseCaseProvider) {  
    assert emailSupportPresenterMembersInjector != null;
    this.emailSupportPresenterMembersInjector = emailSupportPresenterMembersInjector;
    assert supportsViewProvider != null;
    this.supportsViewProvider = supportsViewProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert sendEmailUseCaseProvider != null;
    this.sendEmailUseCaseProvider = sendEmailUseCaseProvider;
  }

  @Override
  public EmailSupportPresenter get() {  
    // Nothing is cached here, so two get() calls yield two separate presenters.
    return MembersInjectors.injectMembers(
        emailSupportPresenterMembersInjector, 
        new EmailSupportPresenter(
            supportsViewProvider.get(), cacheProvider.get(), sendEmailUseCaseProvider.get()));
  }

  public static Factory<EmailSupportPresenter> create(
      MembersInjector<EmailSupportPresenter> emailSupportPresenterMembersInjector,
      Provider<EmailSupportContract.View> supportsViewProvider,
      Provider<IConciergeCache> cacheProvider,
      Provider<SendEmailUseCase> sendEmailUseCaseProvider) {  
    return new EmailSupportPresenter_Factory(
        emailSupportPresenterMembersInjector, supportsViewProvider, cacheProvider, sendEmailUseCaseProvider);
  }
}
