/*
 * Contract for loading product categories as a single reactive list.
 */
package com.samsung.concierge.domain.repository;

import com.samsung.concierge.models.ProductCategory;

import java.util.List;

import rx.Observable;

public interface IProductCategoryRepository {

    Observable<List<ProductCategory>> productCategories();

}
