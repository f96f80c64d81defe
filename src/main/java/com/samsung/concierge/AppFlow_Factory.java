/*
 * Dagger factory for AppFlow: it holds one provider per constructor argument and, on each get,
 * asks every provider for a value and builds a new AppFlow from them. create builds the factory
 * from providers, while newAppFlow builds an AppFlow directly from ready values, skipping the
 * providers.
 */
package com.samsung.concierge;

import android.content.Context;

import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.data.net.ChinchillaService;
import com.samsung.concierge.data.net.CmsService;
import com.samsung.concierge.data.net.S3Service;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppFlow_Factory implements Factory<AppFlow> {
  private final Provider<Context> contextProvider;
  private final Provider<CmsService> cmsServiceProvider;
  private final Provider<S3Service> s3ServiceProvider;
  private final Provider<ChinchillaService> chinchillaServiceProvider;
  private final Provider<IConciergeCache> conciergeCacheProvider;

  public AppFlow_Factory(
      Provider<Context> contextProvider,
      Provider<CmsService> cmsServiceProvider,
      Provider<S3Service> s3ServiceProvider,
      Provider<ChinchillaService> chinchillaServiceProvider,
      Provider<IConciergeCache> conciergeCacheProvider) {  
    // These null checks run only when Java assertions are enabled; otherwise a null provider is
    // stored and throws a NullPointerException on the first get.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert cmsServiceProvider != null;
    this.cmsServiceProvider = cmsServiceProvider;
    assert s3ServiceProvider != null;
    this.s3ServiceProvider = s3ServiceProvider;
    assert chinchillaServiceProvider != null;
    this.chinchillaServiceProvider = chinchillaServiceProvider;
    assert conciergeCacheProvider != null;
    this.conciergeCacheProvider = conciergeCacheProvider;
  }

  @Override
  public AppFlow get() {  
    // Arguments are fetched in constructor order; whether each call yields a fresh or shared
    // instance depends on the provider's own scope.
    return new AppFlow(
        contextProvider.get(), cmsServiceProvider.get(), s3ServiceProvider.get(), chinchillaServiceProvider.get(), conciergeCacheProvider.get());
  }

  /**
   * Returns the factory typed as Factory<AppFlow>, hiding the concrete class.
   */
  public static Factory<AppFlow> create(
      Provider<Context> contextProvider,
      Provider<CmsService> cmsServiceProvider,
      Provider<S3Service> s3ServiceProvider,
      Provider<ChinchillaService> chinchillaServiceProvider,
      Provider<IConciergeCache> conciergeCacheProvider) {
    return new AppFlow_Factory(
        contextProvider, cmsServiceProvider, s3ServiceProvider, chinchillaServiceProvider, conciergeCacheProvider);
  }

  /** Proxies {@link AppFlow#AppFlow} */
  public static AppFlow newAppFlow(
      Context context,
      CmsService cmsService,
      S3Service s3Service,
      ChinchillaService chinchillaService,
      IConciergeCache conciergeCache) {
    return new AppFlow(
        context, cmsService, s3Service, chinchillaService, conciergeCache);
  }
}
