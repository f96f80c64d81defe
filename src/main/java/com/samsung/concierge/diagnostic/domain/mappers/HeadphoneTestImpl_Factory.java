/*
 * Dagger factory that keeps one static instance for create(); get() returns a new
 * HeadphoneTestImpl on every call.
 */
package com.samsung.concierge.diagnostic.domain.mappers;

import dagger.internal.Factory;

public final class HeadphoneTestImpl_Factory implements Factory<HeadphoneTestImpl> {
  private static final HeadphoneTestImpl_Factory INSTANCE = new HeadphoneTestImpl_Factory();

  @Override
  public HeadphoneTestImpl get() {
    return new HeadphoneTestImpl();  
  }

  public static Factory<HeadphoneTestImpl> create() {
    return INSTANCE;
  }
}
