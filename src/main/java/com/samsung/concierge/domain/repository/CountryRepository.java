/*
 * Supplies country lists from the cache. countries() falls back to a fixed list when the cache has
 * none, while myssCountries() hands off to MarketTypeHelper.
 */
package com.samsung.concierge.domain.repository;

import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.util.MarketTypeHelper;

import java.util.Arrays;
import java.util.List;

import rx.Observable;

public class CountryRepository implements ICountryRepository {

    private final IConciergeCache mCache;

    CountryRepository(IConciergeCache cache) {
        mCache = cache;
    }

    @Override
    public Observable<List<String>> countries() {
        List<String> countries = mCache.getMySSSupportedCountries();
        // A null or empty cached list is replaced by the nine hard-coded codes. For example, an
        // empty list yields those nine.
        if (countries == null || countries.size() == 0) {
            countries = Arrays.asList("AUS", "IDN", "MYS", "NZL", "PHL", "SGP", "TWN", "THA", "VNM");
        }
        return Observable.just(countries);
    }

    @Override
    public Observable<List<String>> myssCountries() {
        // The helper's list is emitted as-is, with no fallback here.
        return Observable.just(MarketTypeHelper.getMYSSSupportedList(mCache));
    }
}
