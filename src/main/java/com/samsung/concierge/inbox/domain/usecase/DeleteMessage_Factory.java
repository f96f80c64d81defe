/*
 * Builds DeleteMessage instances for Dagger. Each get() call asks the provider for a
 * MessagesRepository, constructs a new DeleteMessage with it, then runs the members injector over
 * that object before returning it. create is a static shortcut that wraps both inputs in a new
 * factory.
 */
package com.samsung.concierge.inbox.domain.usecase;

import com.samsung.concierge.inbox.data.datasource.MessagesRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DeleteMessage_Factory implements Factory<DeleteMessage> {
  private final MembersInjector<DeleteMessage> deleteMessageMembersInjector;

  private final Provider<MessagesRepository> messagesRepositoryProvider;

  public DeleteMessage_Factory(
      MembersInjector<DeleteMessage> deleteMessageMembersInjector,
      Provider<MessagesRepository> messagesRepositoryProvider) {
    // These asserts check for null only when the JVM runs with assertions enabled; otherwise a
    // null input is stored as is.
    assert deleteMessageMembersInjector != null;
    this.deleteMessageMembersInjector = deleteMessageMembersInjector;
    assert messagesRepositoryProvider != null;
    this.messagesRepositoryProvider = messagesRepositoryProvider;
  }

  @Override
  public DeleteMessage get() {
    return MembersInjectors.injectMembers(
        deleteMessageMembersInjector,
        new DeleteMessage(messagesRepositoryProvider.get()));
  }

  public static Factory<DeleteMessage> create(
      MembersInjector<DeleteMessage> deleteMessageMembersInjector,
      Provider<MessagesRepository> messagesRepositoryProvider) {
    return new DeleteMessage_Factory(deleteMessageMembersInjector, messagesRepositoryProvider);
  }
}
