/*
 * Builds RewardsRemoteDataSource instances for Dagger from four providers. The constructor only
 * stores the providers, and get() reads each one afresh on every call, so every get() returns a
 * new data source. Whether the context, caches and service are shared between those instances
 * depends on how each provider is scoped. create() is a static shorthand for the constructor.
 */
package com.samsung.concierge.rewards.data.source.remote;

import android.content.Context;

import com.samsung.concierge.data.cache.ICmsCache;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.data.net.CmsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RewardsRemoteDataSource_Factory implements Factory<RewardsRemoteDataSource> {
  private final Provider<Context> contextProvider;

  private final Provider<ICmsCache> cmsCacheProvider;

  private final Provider<CmsService> cmsServiceApiProvider;

  private final Provider<IConciergeCache> conciergeCacheProvider;

  public RewardsRemoteDataSource_Factory(Provider<Context> contextProvider, Provider<ICmsCache> cmsCacheProvider, Provider<CmsService> cmsServiceApiProvider, Provider<IConciergeCache> conciergeCacheProvider)  {  
    // These null checks run only when the JVM has assertions enabled. Without them, a null
    // provider is stored and a NullPointerException occurs later, in get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert cmsCacheProvider != null;
    this.cmsCacheProvider = cmsCacheProvider;
    assert cmsServiceApiProvider != null;
    this.cmsServiceApiProvider = cmsServiceApiProvider;
    assert conciergeCacheProvider != null;
    this.conciergeCacheProvider = conciergeCacheProvider;
  }

  @Override
  public RewardsRemoteDataSource get() {  
    // Providers are read in the data source's constructor order: context, CMS cache, CMS service,
    // then concierge cache.
    return new RewardsRemoteDataSource(contextProvider.get(), cmsCacheProvider.get(), cmsServiceApiProvider.get(), conciergeCacheProvider.get());
  }

  public static Factory<RewardsRemoteDataSource> create(Provider<Context> contextProvider, Provider<ICmsCache> cmsCacheProvider, Provider<CmsService> cmsServiceApiProvider, Provider<IConciergeCache> conciergeCacheProvider) {  
    return new RewardsRemoteDataSource_Factory(contextProvider, cmsCacheProvider, cmsServiceApiProvider, conciergeCacheProvider);
  }
}
