/*
 * Supplies GetAlertMessage to Dagger. get() builds a new instance around the repository the
 * provider returns at that moment, then hands it to the members injector, which returns the object
 * after filling its injected members. Nothing is cached, so two get() calls give two separate use
 * cases; create only wraps the constructor.
 */
package com.samsung.concierge.inbox.domain.usecase;

import com.samsung.concierge.inbox.data.datasource.MessagesRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetAlertMessage_Factory implements Factory<GetAlertMessage> {
  private final MembersInjector<GetAlertMessage> getAlertMessageMembersInjector;

  private final Provider<MessagesRepository> messagesRepositoryProvider;

  public GetAlertMessage_Factory(
      MembersInjector<GetAlertMessage> getAlertMessageMembersInjector,
      Provider<MessagesRepository> messagesRepositoryProvider) {
    // These null checks run only when JVM assertions are enabled.
    assert getAlertMessageMembersInjector != null;
    this.getAlertMessageMembersInjector = getAlertMessageMembersInjector;
    assert messagesRepositoryProvider != null;
    this.messagesRepositoryProvider = messagesRepositoryProvider;
  }

  @Override
  public GetAlertMessage get() {
    return MembersInjectors.injectMembers(
        getAlertMessageMembersInjector,
        new GetAlertMessage(messagesRepositoryProvider.get()));
  }

  public static Factory<GetAlertMessage> create(
      MembersInjector<GetAlertMessage> getAlertMessageMembersInjector,
      Provider<MessagesRepository> messagesRepositoryProvider) {
    return new GetAlertMessage_Factory(getAlertMessageMembersInjector, messagesRepositoryProvider);
  }
}
