package com.samsung.concierge.data.net;

import dagger.internal.Factory;

/**
 * Dagger factory: each get() builds a new ChinchillaInterceptor.
 */
public enum ChinchillaInterceptor_Factory implements Factory<ChinchillaInterceptor> {
  INSTANCE;

  @Override
  public ChinchillaInterceptor get() {
    return new ChinchillaInterceptor();
  }

  public static Factory<ChinchillaInterceptor> create() {
    return INSTANCE;
  }
}
