/*
 * Local implementation of the locate-us data source interface, covering service centres, their
 * categories and experience stores. It has no dependencies, so the factory in the same package
 * builds it with the no-argument constructor.
 */
package com.samsung.concierge.locateus.data.source.local;

import com.samsung.concierge.locateus.data.source.LocateUsDataSource;
import com.samsung.concierge.models.ServiceLocation;
import com.samsung.concierge.models.ServiceLocationCategory;
import com.samsung.concierge.models.Store;

import java.util.List;

import rx.Observable;

public class LocateUsLocalDataSource implements LocateUsDataSource {

    /**
     * Package-private, so code outside this package must obtain instances through the factory
     * beside it.
     */
    LocateUsLocalDataSource() {}

    @Override
    public Observable<List<ServiceLocation>> getServiceCentres(String filter, String lang) {
        return null;
    }

    @Override
    public Observable<List<ServiceLocationCategory>> getServiceCentreCategories(String filter) {
        return null;
    }

    @Override
    public Observable<List<Store>> getExperienceStores() {
        return null;
    }

}
