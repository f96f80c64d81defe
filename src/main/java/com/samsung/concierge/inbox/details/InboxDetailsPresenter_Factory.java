/*
 * Builds InboxDetailsPresenter instances from four providers and a members injector. Each get()
 * pulls the context, message id, GetMessage use case and view from their providers in constructor
 * order. It then passes the new presenter through the members injector. No instance is cached, so
 * every call yields a fresh presenter. The static create method is an equivalent route to the
 * constructor.
 */
package com.samsung.concierge.inbox.details;

import android.content.Context;

import com.samsung.concierge.inbox.domain.usecase.GetMessage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InboxDetailsPresenter_Factory implements Factory<InboxDetailsPresenter> {
  /**
   * Applied to each new presenter after construction, for anything injected outside the
   * constructor.
   */
  private final MembersInjector<InboxDetailsPresenter> inboxDetailsPresenterMembersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<String> messageIdProvider;
  private final Provider<GetMessage> getMessageProvider;
  private final Provider<InboxDetailsContract.View> inboxDetailsViewProvider;

  public InboxDetailsPresenter_Factory(
      MembersInjector<InboxDetailsPresenter> inboxDetailsPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<String> messageIdProvider,
      Provider<GetMessage> getMessageProvider,
      Provider<InboxDetailsContract.View> inboxDetailsViewProvider) {
    assert inboxDetailsPresenterMembersInjector != null;
    this.inboxDetailsPresenterMembersInjector = inboxDetailsPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert messageIdProvider != null;
    this.messageIdProvider = messageIdProvider;
    assert getMessageProvider != null;
    this.getMessageProvider = getMessageProvider;
    assert inboxDetailsViewProvider != null;
    this.inboxDetailsViewProvider = inboxDetailsViewProvider;
  }

  @Override
  public InboxDetailsPresenter get() {
    // Providers are queried on every call, so each presenter gets the values the providers hold at
    // that moment. injectMembers returns the same instance after injecting it.
    return MembersInjectors.injectMembers(
        inboxDetailsPresenterMembersInjector,
        new InboxDetailsPresenter(
            contextProvider.get(),
            messageIdProvider.get(),
            getMessageProvider.get(),
            inboxDetailsViewProvider.get()));
  }

  /**
   * Takes the same arguments as the constructor and forwards them unchanged.
   */
  public static Factory<InboxDetailsPresenter> create(
      MembersInjector<InboxDetailsPresenter> inboxDetailsPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<String> messageIdProvider,
      Provider<GetMessage> getMessageProvider,
      Provider<InboxDetailsContract.View> inboxDetailsViewProvider) {
    return new InboxDetailsPresenter_Factory(
        inboxDetailsPresenterMembersInjector,
        contextProvider,
        messageIdProvider,
        getMessageProvider,
        inboxDetailsViewProvider);
  }
}
