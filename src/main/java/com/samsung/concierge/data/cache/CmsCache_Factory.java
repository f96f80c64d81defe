/*
 * Dagger factory that hands out one shared instance and builds a new CmsCache on every get().
 */
package com.samsung.concierge.data.cache;

import dagger.internal.Factory;

public final class CmsCache_Factory implements Factory<CmsCache> {
  private static final CmsCache_Factory INSTANCE = new CmsCache_Factory();

  @Override
  public CmsCache get() {  
    return new CmsCache();
  }

  public static Factory<CmsCache> create() {
    return INSTANCE;
  }
}
