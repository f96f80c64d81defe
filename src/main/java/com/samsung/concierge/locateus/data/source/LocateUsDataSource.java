/*
 * Declares three queries for experience stores, service centres and service centre categories,
 * each as an RxJava Observable that emits a whole list, so the repository and its remote and local
 * sources share one type.
 */
package com.samsung.concierge.locateus.data.source;

import com.samsung.concierge.models.ServiceLocation;
import com.samsung.concierge.models.ServiceLocationCategory;
import com.samsung.concierge.models.Store;

import java.util.List;

import rx.Observable;

public interface LocateUsDataSource {

    Observable<List<Store>> getExperienceStores();

    Observable<List<ServiceLocation>> getServiceCentres(String countryCode, String languageCode);

    Observable<List<ServiceLocationCategory>> getServiceCentreCategories(String languageCode);
}
