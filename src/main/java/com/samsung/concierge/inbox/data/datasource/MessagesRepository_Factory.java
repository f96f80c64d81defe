/*
 * Builds a MessagesRepository from three providers: an Android Context plus a remote and a local
 * MessagesDataSource, both typed as the same interface. Every get() asks each provider for a value
 * and constructs a new repository, so whether instances are shared depends on how the providers
 * themselves are scoped.
 */
package com.samsung.concierge.inbox.data.datasource;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagesRepository_Factory implements Factory<MessagesRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<MessagesDataSource> messagesRemoteDataSourceProvider;

  private final Provider<MessagesDataSource> messagesLocalDataSourceProvider;

  public MessagesRepository_Factory(Provider<Context> contextProvider, Provider<MessagesDataSource> messagesRemoteDataSourceProvider, Provider<MessagesDataSource> messagesLocalDataSourceProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert messagesRemoteDataSourceProvider != null;
    this.messagesRemoteDataSourceProvider = messagesRemoteDataSourceProvider;
    assert messagesLocalDataSourceProvider != null;
    this.messagesLocalDataSourceProvider = messagesLocalDataSourceProvider;
  }

  @Override
  public MessagesRepository get() {
    // Argument order matters because remote and local have the same type: the second provider
    // fills the remote slot and the third fills the local one.
    return new MessagesRepository(
        contextProvider.get(), messagesRemoteDataSourceProvider.get(), messagesLocalDataSourceProvider.get());
  }

  public static Factory<MessagesRepository> create(Provider<Context> contextProvider, Provider<MessagesDataSource> messagesRemoteDataSourceProvider, Provider<MessagesDataSource> messagesLocalDataSourceProvider) {
    return new MessagesRepository_Factory(contextProvider, messagesRemoteDataSourceProvider, messagesLocalDataSourceProvider);
  }
}
