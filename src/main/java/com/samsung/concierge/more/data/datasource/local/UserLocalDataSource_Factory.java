/*
 * Supplies UserLocalDataSource instances for injection: one shared stateless factory singleton,
 * while get builds a new data source each call.
 */
package com.samsung.concierge.more.data.datasource.local;

import dagger.internal.Factory;

public final class UserLocalDataSource_Factory implements Factory<UserLocalDataSource> {
  private static final UserLocalDataSource_Factory INSTANCE = new UserLocalDataSource_Factory();

  @Override
  public UserLocalDataSource get() {
    return new UserLocalDataSource();
  }

  public static Factory<UserLocalDataSource> create() {
    return INSTANCE;
  }
}
