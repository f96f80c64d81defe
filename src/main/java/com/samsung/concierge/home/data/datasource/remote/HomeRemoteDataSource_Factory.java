/*
 * Constructs HomeRemoteDataSource instances for dependency injection from five providers, one for
 * each constructor argument. The constructor only stores the providers. Each get() then pulls a
 * value from every provider and returns a new data source, so nothing is shared between calls
 * unless the providers themselves return shared objects.
 */
package com.samsung.concierge.home.data.datasource.remote;

import com.appboy.IAppboy;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.data.net.ChinchillaService;
import com.samsung.concierge.data.net.CmsService;
import com.samsung.concierge.data.net.GLService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeRemoteDataSource_Factory implements Factory<HomeRemoteDataSource> {
  private final Provider<GLService> glServiceApiProvider;

  private final Provider<CmsService> cmsServiceProvider;

  private final Provider<ChinchillaService> chinchillaServiceProvider;

  private final Provider<IConciergeCache> cacheProvider;

  private final Provider<IAppboy> appboyProvider;

  public HomeRemoteDataSource_Factory(
      Provider<GLService> glServiceApiProvider,
      Provider<CmsService> cmsServiceProvider,
      Provider<ChinchillaService> chinchillaServiceProvider,
      Provider<IConciergeCache> cacheProvider,
      Provider<IAppboy> appboyProvider) {
    // Java asserts are skipped unless assertions are enabled. Without them, a null provider is
    // stored and fails with NullPointerException at the first get().
    assert glServiceApiProvider != null;
    this.glServiceApiProvider = glServiceApiProvider;
    assert cmsServiceProvider != null;
    this.cmsServiceProvider = cmsServiceProvider;
    assert chinchillaServiceProvider != null;
    this.chinchillaServiceProvider = chinchillaServiceProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert appboyProvider != null;
    this.appboyProvider = appboyProvider;
  }

  @Override
  public HomeRemoteDataSource get() {
    // Every provider is invoked on each call, including those for fields the data source reads
    // rarely, so each must be able to supply a value whenever get() runs.
    return new HomeRemoteDataSource(
        glServiceApiProvider.get(),
        cmsServiceProvider.get(),
        chinchillaServiceProvider.get(),
        cacheProvider.get(),
        appboyProvider.get());
  }

  /**
   * Static equivalent of the constructor, returning the factory typed as
   * Factory<HomeRemoteDataSource> for code that expects that interface.
   */
  public static Factory<HomeRemoteDataSource> create(
      Provider<GLService> glServiceApiProvider,
      Provider<CmsService> cmsServiceProvider,
      Provider<ChinchillaService> chinchillaServiceProvider,
      Provider<IConciergeCache> cacheProvider,
      Provider<IAppboy> appboyProvider) {
    return new HomeRemoteDataSource_Factory(glServiceApiProvider, cmsServiceProvider, chinchillaServiceProvider, cacheProvider, appboyProvider);
  }
}
