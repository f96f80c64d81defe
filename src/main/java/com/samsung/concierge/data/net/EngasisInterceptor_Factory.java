package com.samsung.concierge.data.net;

import dagger.internal.Factory;

/**
 * Dagger factory: each get() builds a new EngasisInterceptor.
 */
public enum EngasisInterceptor_Factory implements Factory<EngasisInterceptor> {
  INSTANCE;

  @Override
  public EngasisInterceptor get() {
    return new EngasisInterceptor();
  }

  public static Factory<EngasisInterceptor> create() {
    return INSTANCE;
  }
}
