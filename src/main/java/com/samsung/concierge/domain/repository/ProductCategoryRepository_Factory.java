/*
 * A Dagger Factory for ProductCategoryRepository. On each get() it takes one value from each of
 * its two providers and passes them to the package-private constructor in order, profile API
 * first, then CMS service. It must therefore share the repository's package.
 */
package com.samsung.concierge.domain.repository;

import com.samsung.concierge.data.net.ChinchillaService;
import com.samsung.concierge.data.net.CmsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductCategoryRepository_Factory implements Factory<ProductCategoryRepository> {
  private final Provider<ChinchillaService.Chinchilla> chinchillaApiProvider;
  private final Provider<CmsService> cmsServiceApiProvider;

  public ProductCategoryRepository_Factory(
      Provider<ChinchillaService.Chinchilla> chinchillaApiProvider, Provider<CmsService> cmsServiceApiProvider) {
    // These null checks run only when assertions are enabled.
    assert chinchillaApiProvider != null;
    this.chinchillaApiProvider = chinchillaApiProvider;
    assert cmsServiceApiProvider != null;
    this.cmsServiceApiProvider = cmsServiceApiProvider;
  }

  @Override
  public ProductCategoryRepository get() {
    return new ProductCategoryRepository(chinchillaApiProvider.get(), cmsServiceApiProvider.get());
  }

  /**
   * Static creation method with the same argument order as the constructor.
   */
  public static Factory<ProductCategoryRepository> create(
      Provider<ChinchillaService.Chinchilla> chinchillaApiProvider, Provider<CmsService> cmsServiceApiProvider) {
    return new ProductCategoryRepository_Factory(chinchillaApiProvider, cmsServiceApiProvider);
  }
}
