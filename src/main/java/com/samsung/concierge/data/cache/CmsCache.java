/*
 * In-memory cache in front of CmsService for personalise cards, privilege cards and tip
 * categories. Each entry is stored with the country it was fetched for and the time it was stored.
 * A getter returns a cached Observable only when the country matches and the entry is at most one
 * hour old. Otherwise it returns the service Observable, which writes the cache as a side effect
 * when its list passes through flatMap. Tips are only written here, through setTipInCache.
 */
package com.samsung.concierge.data.cache;

import com.samsung.concierge.data.net.CmsService;
import com.samsung.concierge.models.CmsCategory;
import com.samsung.concierge.models.PrivilegeCard;
import com.samsung.concierge.models.SetUpCard;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class CmsCache implements ICmsCache {

    private CacheObject<List<SetUpCard>> mPersonalisesCachePair;
    private CacheObject<List<PrivilegeCard>> mPrivilegesCachePair;
    private CacheObject<List<CmsCategory>> mTipCachePair;

    @Inject
    public CmsCache() {
    }

    public Observable<List<SetUpCard>> getPersonalises(CmsService cmsService, String contentCountry, boolean currentDevice) {

        Observable<List<SetUpCard>> ret = null;

        // Only requests for the current device read the personalise cache, so other devices always
        // go to the service.
        if(currentDevice) {
            ret = getFromCache(mPersonalisesCachePair, contentCountry);
        }

        if (ret == null) {
            // The cache is written only when the returned Observable is subscribed and emits.
            // Until then the field stays null and later calls fetch again.
            ret = cmsService.personaliseApi.get(contentCountry).flatMap(personaliseCards -> {
                // Lists fetched for another device are returned but never cached, so they cannot
                // replace the current device's entry.
                if(currentDevice) {
                    mPersonalisesCachePair = CacheObject.cache(personaliseCards, contentCountry);
                }

                return Observable.just(personaliseCards);
            });
        }

        return ret;
    }

    public Observable<List<PrivilegeCard>> getPrivileges(CmsService cmsService, String contentCountry) {
        Observable<List<PrivilegeCard>> ret = getFromCache(mPrivilegesCachePair, contentCountry);

        if (ret == null) {
            ret = cmsService.privilegeApi.get(contentCountry).flatMap(privilegeCards -> {
                mPrivilegesCachePair = CacheObject.cache(privilegeCards, contentCountry);

                return Observable.just(privilegeCards);
            });
        }

        return ret;
    }

    public void setTipInCache(List<CmsCategory> cmsCategories, String contentCountry) {
        mTipCachePair = CacheObject.cache(cmsCategories, contentCountry);
    }

    private <T> Observable<T> getFromCache(CacheObject<T> cacheObject, String country) {
        // Gives null rather than an empty Observable on a miss, and callers test for that null to
        // decide whether to fetch.
        return cacheObject != null && cacheObject.isValid(country) ? Observable.just(cacheObject.data) : null;
    }

    public static class CacheObject<T> {
        String country;
        long cacheTime;
        T data;

        public static <D> CacheObject<D> cache(D data, String county) {
            CacheObject<D> ret = new CacheObject<>();
            ret.data = data;
            ret.country = county;
            ret.cacheTime = System.currentTimeMillis();
            return ret;
        }

        public boolean isValid(String country) {
            // 1 * 60 * 1000 * 60 = 3,600,000 ms, which is one hour. Country matching uses equals,
            // so it is case-sensitive: "aus" does not match an entry stored for "AUS".
            return this.country.equals(country) && (System.currentTimeMillis() - cacheTime <= 1 * 60 * 1000 * 60);
        }
    }
}
