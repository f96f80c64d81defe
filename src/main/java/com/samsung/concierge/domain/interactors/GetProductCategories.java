/*
 * Fetches product categories by delegating straight to the repository. The IUseCase base class
 * decides threading: work is subscribed on io and results are observed on the Android main thread.
 */
package com.samsung.concierge.domain.interactors;

import com.samsung.concierge.domain.repository.IProductCategoryRepository;
import com.samsung.concierge.models.ProductCategory;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetProductCategories extends IUseCase<List<ProductCategory>> {

    private IProductCategoryRepository productCategoryRepository;

    /**
     * Package-private, so only code in this package, such as the factory, can construct it.
     */
    GetProductCategories(IProductCategoryRepository productCategoryRepository) {
        super(Schedulers.io(), AndroidSchedulers.mainThread());
        this.productCategoryRepository = productCategoryRepository;
    }

    @Override
    public Observable<List<ProductCategory>> buildObservable() {
        return productCategoryRepository.productCategories();
    }

}
