/*
 * Adapts ProductCategoryModule.provideProductCategoryRepository into a Dagger Factory for
 * IProductCategoryRepository. Each get() pulls a ProductCategoryRepository from the stored
 * provider, passes it through the module method and returns the result. The static create method
 * only forwards to the constructor.
 */
package com.samsung.concierge.di;

import com.samsung.concierge.domain.repository.IProductCategoryRepository;
import com.samsung.concierge.domain.repository.ProductCategoryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductCategoryModule_ProvideProductCategoryRepositoryFactory implements Factory<IProductCategoryRepository> {
  private final ProductCategoryModule module;

  private final Provider<ProductCategoryRepository> productCategoryRepositoryProvider;

  public ProductCategoryModule_ProvideProductCategoryRepositoryFactory(
      ProductCategoryModule module,
      Provider<ProductCategoryRepository> productCategoryRepositoryProvider) {
    // These asserts run only when assertions are enabled, so with them off a null argument is
    // stored and fails later inside get().
    assert module != null;
    this.module = module;
    assert productCategoryRepositoryProvider != null;
    this.productCategoryRepositoryProvider = productCategoryRepositoryProvider;
  }

  @Override
  public IProductCategoryRepository get() {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // callers never receive a null repository.
    return Preconditions.checkNotNull(
        module.provideProductCategoryRepository(productCategoryRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IProductCategoryRepository> create(
      ProductCategoryModule module,
      Provider<ProductCategoryRepository> productCategoryRepositoryProvider) {
    return new ProductCategoryModule_ProvideProductCategoryRepositoryFactory(
        module, productCategoryRepositoryProvider);
  }
}
