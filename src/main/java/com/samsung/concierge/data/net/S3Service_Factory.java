package com.samsung.concierge.data.net;

import dagger.internal.Factory;

/**
 * Dagger factory: each get() builds a new S3Service.
 */
public enum S3Service_Factory implements Factory<S3Service> {
  INSTANCE;

  @Override
  public S3Service get() {
    return new S3Service();
  }

  public static Factory<S3Service> create() {
    return INSTANCE;
  }
}
