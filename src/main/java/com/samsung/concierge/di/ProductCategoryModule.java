/*
 * Binds IProductCategoryRepository to the ProductCategoryRepository it receives, returning that
 * same object unchanged.
 */
package com.samsung.concierge.di;

import com.samsung.concierge.domain.repository.IProductCategoryRepository;
import com.samsung.concierge.domain.repository.ProductCategoryRepository;

public class ProductCategoryModule {
    public IProductCategoryRepository provideProductCategoryRepository(ProductCategoryRepository repository) {
        return repository;
    }
}
