/*
 * Builds ReadMessage instances for Dagger. get() takes whatever MessagesRepository the provider
 * returns, calls the package-private constructor, and lets the members injector finish the object
 * before returning it. Every call makes a new ReadMessage; the static create method builds a
 * factory from a members injector and a repository provider.
 */
package com.samsung.concierge.inbox.domain.usecase;

import com.samsung.concierge.inbox.data.datasource.MessagesRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ReadMessage_Factory implements Factory<ReadMessage> {
  private final MembersInjector<ReadMessage> readMessageMembersInjector;

  private final Provider<MessagesRepository> messagesRepositoryProvider;

  public ReadMessage_Factory(
      MembersInjector<ReadMessage> readMessageMembersInjector,
      Provider<MessagesRepository> messagesRepositoryProvider) {
    // With JVM assertions disabled, null arguments pass these checks unnoticed.
    assert readMessageMembersInjector != null;
    this.readMessageMembersInjector = readMessageMembersInjector;
    assert messagesRepositoryProvider != null;
    this.messagesRepositoryProvider = messagesRepositoryProvider;
  }

  @Override
  public ReadMessage get() {
    return MembersInjectors.injectMembers(
        readMessageMembersInjector,
        new ReadMessage(messagesRepositoryProvider.get()));
  }

  public static Factory<ReadMessage> create(
      MembersInjector<ReadMessage> readMessageMembersInjector,
      Provider<MessagesRepository> messagesRepositoryProvider) {
    return new ReadMessage_Factory(readMessageMembersInjector, messagesRepositoryProvider);
  }
}
