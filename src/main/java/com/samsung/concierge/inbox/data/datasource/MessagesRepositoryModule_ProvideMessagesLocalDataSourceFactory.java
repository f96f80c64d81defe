/*
 * Supplies the local message store as a MessagesDataSource. Each get fetches a
 * MessagesLocalDataSource from its provider, passes it through the module's
 * provideMessagesLocalDataSource, and rejects a null result. The static create method just wraps
 * the constructor.
 */
package com.samsung.concierge.inbox.data.datasource;

import com.samsung.concierge.inbox.data.datasource.local.MessagesLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessagesRepositoryModule_ProvideMessagesLocalDataSourceFactory
    implements Factory<MessagesDataSource> {
  private final MessagesRepositoryModule module;
  private final Provider<MessagesLocalDataSource> messagesLocalDataSourceProvider;

  public MessagesRepositoryModule_ProvideMessagesLocalDataSourceFactory(
      MessagesRepositoryModule module,
      Provider<MessagesLocalDataSource> messagesLocalDataSourceProvider) {
    // Checked only when assertions are enabled; otherwise a null module surfaces as a
    // NullPointerException on the first get.
    assert module != null;
    this.module = module;
    assert messagesLocalDataSourceProvider != null;
    this.messagesLocalDataSourceProvider = messagesLocalDataSourceProvider;
  }

  @Override
  public MessagesDataSource get() {
    // The provider is asked on every call, so whether the same local store is reused depends on
    // that provider, not on this factory.
    return Preconditions.checkNotNull(
        module.provideMessagesLocalDataSource(messagesLocalDataSourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessagesDataSource> create(
      MessagesRepositoryModule module,
      Provider<MessagesLocalDataSource> messagesLocalDataSourceProvider) {
    return new MessagesRepositoryModule_ProvideMessagesLocalDataSourceFactory(
        module, messagesLocalDataSourceProvider);
  }
}
