/*
 * Supplies the MessagesDataSource binding backed by the remote source. Each get() takes a
 * MessagesRemoteDataSource from the injected provider, passes it to the module's
 * provideMessagesRemoteDataSource, and returns the result typed as the interface.
 */
package com.samsung.concierge.inbox.data.datasource;

import com.samsung.concierge.inbox.data.datasource.remote.MessagesRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessagesRepositoryModule_ProvideMessagesRemoteDataSourceFactory implements Factory<MessagesDataSource> {
  private final MessagesRepositoryModule module;

  private final Provider<MessagesRemoteDataSource> messagesRemoteDataSourceProvider;

  public MessagesRepositoryModule_ProvideMessagesRemoteDataSourceFactory(MessagesRepositoryModule module, Provider<MessagesRemoteDataSource> messagesRemoteDataSourceProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise null arguments are
    // stored without complaint.
    assert module != null;
    this.module = module;
    assert messagesRemoteDataSourceProvider != null;
    this.messagesRemoteDataSourceProvider = messagesRemoteDataSourceProvider;
  }

  @Override
  public MessagesDataSource get() {
    // If the module method returns null, this throws a NullPointerException with this message
    // instead of handing null to consumers.
    return Preconditions.checkNotNull(
        module.provideMessagesRemoteDataSource(messagesRemoteDataSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessagesDataSource> create(MessagesRepositoryModule module, Provider<MessagesRemoteDataSource> messagesRemoteDataSourceProvider) {
    return new MessagesRepositoryModule_ProvideMessagesRemoteDataSourceFactory(module, messagesRemoteDataSourceProvider);
  }
}
