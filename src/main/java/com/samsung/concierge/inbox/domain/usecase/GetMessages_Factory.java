/*
 * Supplies GetMessages to Dagger. Every get() asks the provider for a repository, builds a new
 * GetMessages with it, and passes that through the members injector, which returns the same
 * object. No instance is kept, so callers that need one shared GetMessages must hold on to it
 * themselves; create simply constructs this factory.
 */
package com.samsung.concierge.inbox.domain.usecase;

import com.samsung.concierge.inbox.data.datasource.MessagesRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetMessages_Factory implements Factory<GetMessages> {
  private final MembersInjector<GetMessages> getMessagesMembersInjector;

  private final Provider<MessagesRepository> messagesRepositoryProvider;

  public GetMessages_Factory(
      MembersInjector<GetMessages> getMessagesMembersInjector,
      Provider<MessagesRepository> messagesRepositoryProvider) {
    // These null checks are active only when JVM assertions are enabled.
    assert getMessagesMembersInjector != null;
    this.getMessagesMembersInjector = getMessagesMembersInjector;
    assert messagesRepositoryProvider != null;
    this.messagesRepositoryProvider = messagesRepositoryProvider;
  }

  @Override
  public GetMessages get() {
    return MembersInjectors.injectMembers(
        getMessagesMembersInjector, new GetMessages(messagesRepositoryProvider.get()));
  }

  public static Factory<GetMessages> create(
      MembersInjector<GetMessages> getMessagesMembersInjector,
      Provider<MessagesRepository> messagesRepositoryProvider) {
    return new GetMessages_Factory(getMessagesMembersInjector, messagesRepositoryProvider);
  }
}
