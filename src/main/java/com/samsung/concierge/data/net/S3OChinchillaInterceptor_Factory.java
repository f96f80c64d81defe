/*
 * A stateless enum singleton factory, since the interceptor needs no dependencies. create() hands
 * out the same INSTANCE each time, while get() makes a new interceptor on every call.
 */
package com.samsung.concierge.data.net;

import dagger.internal.Factory;

/**
 * Dagger factory: each get() builds a new S3OChinchillaInterceptor.
 */
public enum S3OChinchillaInterceptor_Factory implements Factory<S3OChinchillaInterceptor> {
  INSTANCE;

  @Override
  public S3OChinchillaInterceptor get() {
    return new S3OChinchillaInterceptor();
  }

  public static Factory<S3OChinchillaInterceptor> create() {
    return INSTANCE;
  }
}
