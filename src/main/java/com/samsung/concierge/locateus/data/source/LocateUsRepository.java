/*
 * Serves service centres and their categories from an in-memory cache when it already holds a
 * non-empty list, and otherwise fetches them from the remote source and stores each emitted list
 * back into the cache. Experience stores always go straight to the remote source and are never
 * cached.
 */
package com.samsung.concierge.locateus.data.source;

import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.models.ServiceLocation;
import com.samsung.concierge.models.ServiceLocationCategory;
import com.samsung.concierge.models.Store;

import java.util.List;

import rx.Observable;

public class LocateUsRepository implements LocateUsDataSource {

    private final LocateUsDataSource mLocateUsRemoteDataSource;
    private final LocateUsDataSource mLocateUsLocalDataSource;
    private IConciergeCache mConciergeCache;

    LocateUsRepository(LocateUsDataSource locateUsRemoteDataSource, LocateUsDataSource locateUsLocalDataSource, IConciergeCache memoryCache) {
        mLocateUsRemoteDataSource = locateUsRemoteDataSource;
        mLocateUsLocalDataSource = locateUsLocalDataSource;
        mConciergeCache = memoryCache;
    }

    @Override
    public Observable<List<ServiceLocation>> getServiceCentres(String countryCode, String languageCode) {
        List<ServiceLocation> serviceLocations = mConciergeCache.getServiceCenters();
        // A null or empty cached list counts as a miss, so an empty remote result is fetched again
        // on the next call. A cached list is returned for any country and language code passed in.
        if(serviceLocations != null && !serviceLocations.isEmpty()){
            return Observable.just(serviceLocations);
        }

        // doOnNext writes to the cache only when a list is actually emitted to a subscriber, so an
        // Observable that is never subscribed, or one that ends in an error, leaves the cache as
        // it was.
        return mLocateUsRemoteDataSource.getServiceCentres(countryCode, languageCode)
                .doOnNext(mConciergeCache::setServiceCenters);
    }

    @Override
    public Observable<List<ServiceLocationCategory>> getServiceCentreCategories(String languageCode) {
        List<ServiceLocationCategory> serviceLocationCategories = mConciergeCache.getLocationCategories();
        if(serviceLocationCategories != null && !serviceLocationCategories.isEmpty()){
            return Observable.just(serviceLocationCategories);
        }

        return mLocateUsRemoteDataSource.getServiceCentreCategories(languageCode)
                .doOnNext(mConciergeCache::setLocationCategories);
    }

    @Override
    public Observable<List<Store>> getExperienceStores() {
        return mLocateUsRemoteDataSource.getExperienceStores();
    }
}
