/*
 * Dagger factory that builds a new OfflineUserFlow on every get() call, passing in the Activity
 * supplied by the provider at that moment.
 */
package com.samsung.concierge.offline;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfflineUserFlow_Factory implements Factory<OfflineUserFlow> {
  private final Provider<Activity> contextProvider;

  public OfflineUserFlow_Factory(Provider<Activity> contextProvider) {  
    // The null check only runs when JVM assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public OfflineUserFlow get() {  
    return new OfflineUserFlow(contextProvider.get());
  }

  public static Factory<OfflineUserFlow> create(Provider<Activity> contextProvider) {  
    return new OfflineUserFlow_Factory(contextProvider);
  }
}
