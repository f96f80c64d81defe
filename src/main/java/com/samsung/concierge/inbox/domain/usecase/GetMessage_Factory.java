/*
 * Creates GetMessage objects on demand for Dagger. get() takes a MessagesRepository from its
 * provider, calls the package-private constructor, and passes the result through the members
 * injector before returning it. Each call yields a new instance; the static create method pairs a
 * members injector with a repository provider.
 */
package com.samsung.concierge.inbox.domain.usecase;

import com.samsung.concierge.inbox.data.datasource.MessagesRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetMessage_Factory implements Factory<GetMessage> {
  private final MembersInjector<GetMessage> getMessageMembersInjector;

  private final Provider<MessagesRepository> messagesRepositoryProvider;

  public GetMessage_Factory(
      MembersInjector<GetMessage> getMessageMembersInjector,
      Provider<MessagesRepository> messagesRepositoryProvider) {
    // JVM assertions are off by default, so these checks reject null only when assertions are
    // enabled.
    assert getMessageMembersInjector != null;
    this.getMessageMembersInjector = getMessageMembersInjector;
    assert messagesRepositoryProvider != null;
    this.messagesRepositoryProvider = messagesRepositoryProvider;
  }

  @Override
  public GetMessage get() {
    return MembersInjectors.injectMembers(
        getMessageMembersInjector, new GetMessage(messagesRepositoryProvider.get()));
  }

  public static Factory<GetMessage> create(
      MembersInjector<GetMessage> getMessageMembersInjector,
      Provider<MessagesRepository> messagesRepositoryProvider) {
    return new GetMessage_Factory(getMessageMembersInjector, messagesRepositoryProvider);
  }
}
