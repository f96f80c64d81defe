/*
 * Builds MessagesRemoteDataSource for injection: each get() pulls an IAppboy client from the
 * wrapped provider and passes it to the package-private constructor, producing a new data source
 * per call.
 */
package com.samsung.concierge.inbox.data.datasource.remote;

import com.appboy.IAppboy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagesRemoteDataSource_Factory implements Factory<MessagesRemoteDataSource> {
  private final Provider<IAppboy> appboyProvider;

  public MessagesRemoteDataSource_Factory(Provider<IAppboy> appboyProvider) {
    // Checked only when assertions are enabled.
    assert appboyProvider != null;
    this.appboyProvider = appboyProvider;
  }

  @Override
  public MessagesRemoteDataSource get() {  
    return new MessagesRemoteDataSource(appboyProvider.get());
  }

  public static Factory<MessagesRemoteDataSource> create(Provider<IAppboy> appboyProvider) {
    return new MessagesRemoteDataSource_Factory(appboyProvider);
  }
}
