/*
 * Creates MessagesLocalDataSource instances; one shared stateless factory serves every caller, and
 * each get() builds a new data source through the package-private constructor.
 */
package com.samsung.concierge.inbox.data.datasource.local;

import dagger.internal.Factory;

public final class MessagesLocalDataSource_Factory implements Factory<MessagesLocalDataSource> {
  private static final MessagesLocalDataSource_Factory INSTANCE = new MessagesLocalDataSource_Factory();

  @Override
  public MessagesLocalDataSource get() {  
    return new MessagesLocalDataSource();
  }

  public static Factory<MessagesLocalDataSource> create() {
    return INSTANCE;
  }
}
