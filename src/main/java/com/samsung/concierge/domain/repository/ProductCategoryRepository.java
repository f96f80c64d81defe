/*
 * Loads product categories for the user's country. The country comes from the profile, and SGP is
 * used when the address is missing or the profile call fails. Each country value is then passed to
 * the CMS product-category API.
 */
package com.samsung.concierge.domain.repository;

import com.samsung.concierge.data.net.ChinchillaService;
import com.samsung.concierge.data.net.CmsService;
import com.samsung.concierge.data.net.ProductCategoryApi;
import com.samsung.concierge.models.ProductCategory;

import java.util.List;

import rx.Observable;

public class ProductCategoryRepository implements IProductCategoryRepository {

    private final ChinchillaService.Chinchilla chinchillaApi;
    private final CmsService cmsServiceApi;

    ProductCategoryRepository(ChinchillaService.Chinchilla chinchillaApi, CmsService cmsServiceApi) {
        this.chinchillaApi = chinchillaApi;
        this.cmsServiceApi = cmsServiceApi;
    }

    @Override
    public Observable<List<ProductCategory>> productCategories() {
        // onErrorReturn turns a failed profile fetch into SGP, so the category request still runs
        // instead of ending in an error.
        Observable<String> countryObservable =
                getCountry()
                .onErrorReturn(throwable -> "SGP");

        ProductCategoryApi productCategoryApi = cmsServiceApi.getProductCategoryApi();
        // Each emitted country starts a getProductCategories request, and the resulting lists are
        // merged into the returned stream.
        return countryObservable
                .flatMap(productCategoryApi::getProductCategories);
    }

    /**
     * SGP replaces only a null address. If the address exists but its country is null, null is
     * emitted.
     */
    public Observable<String> getCountry() {
        return chinchillaApi.getProfile()
                .map(user -> user.address != null ? user.address.country : "SGP")
                .flatMap(country -> Observable.just(country));
    }
}
