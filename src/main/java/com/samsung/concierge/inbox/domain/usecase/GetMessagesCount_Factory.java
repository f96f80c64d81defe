/*
 * Produces GetMessagesCount instances for Dagger. Each get() call fetches a MessagesRepository
 * from the provider, constructs a new use case, and runs the members injector over it before
 * returning it. Although the constructor is public, the factory still passes the object through
 * the injector so member injection is applied; create wraps the two inputs.
 */
package com.samsung.concierge.inbox.domain.usecase;

import com.samsung.concierge.inbox.data.datasource.MessagesRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetMessagesCount_Factory implements Factory<GetMessagesCount> {
  private final MembersInjector<GetMessagesCount> getMessagesCountMembersInjector;

  private final Provider<MessagesRepository> messagesRepositoryProvider;

  public GetMessagesCount_Factory(
      MembersInjector<GetMessagesCount> getMessagesCountMembersInjector,
      Provider<MessagesRepository> messagesRepositoryProvider) {
    // These null checks are active only under enabled JVM assertions.
    assert getMessagesCountMembersInjector != null;
    this.getMessagesCountMembersInjector = getMessagesCountMembersInjector;
    assert messagesRepositoryProvider != null;
    this.messagesRepositoryProvider = messagesRepositoryProvider;
  }

  @Override
  public GetMessagesCount get() {
    return MembersInjectors.injectMembers(
        getMessagesCountMembersInjector, new GetMessagesCount(messagesRepositoryProvider.get()));
  }

  public static Factory<GetMessagesCount> create(
      MembersInjector<GetMessagesCount> getMessagesCountMembersInjector,
      Provider<MessagesRepository> messagesRepositoryProvider) {
    return new GetMessagesCount_Factory(getMessagesCountMembersInjector, messagesRepositoryProvider);
  }
}
