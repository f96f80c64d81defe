/*
 * A Dagger Factory for GetProductCategories. Each get() call pulls a repository from its provider,
 * constructs a new use case through the package-private constructor, and passes it through the
 * members injector before returning it. Because the constructor is package-private, this factory
 * has to stay in the same package.
 */
package com.samsung.concierge.domain.interactors;

import com.samsung.concierge.domain.repository.IProductCategoryRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetProductCategories_Factory implements Factory<GetProductCategories> {
  private final MembersInjector<GetProductCategories> getProductCategoriesMembersInjector;
  private final Provider<IProductCategoryRepository> productCategoryRepositoryProvider;

  public GetProductCategories_Factory(
      MembersInjector<GetProductCategories> getProductCategoriesMembersInjector,
      Provider<IProductCategoryRepository> productCategoryRepositoryProvider) {
    // Active only with assertions enabled. Without them, a null argument surfaces as a
    // NullPointerException at get().
    assert getProductCategoriesMembersInjector != null;
    this.getProductCategoriesMembersInjector = getProductCategoriesMembersInjector;
    assert productCategoryRepositoryProvider != null;
    this.productCategoryRepositoryProvider = productCategoryRepositoryProvider;
  }

  @Override
  public GetProductCategories get() {
    return MembersInjectors.injectMembers(
        getProductCategoriesMembersInjector,
        new GetProductCategories(productCategoryRepositoryProvider.get()));
  }

  /**
   * Wraps the constructor and returns the result typed as Factory.
   */
  public static Factory<GetProductCategories> create(
      MembersInjector<GetProductCategories> getProductCategoriesMembersInjector,
      Provider<IProductCategoryRepository> productCategoryRepositoryProvider) {
    return new GetProductCategories_Factory(
        getProductCategoriesMembersInjector, productCategoryRepositoryProvider);
  }
}
