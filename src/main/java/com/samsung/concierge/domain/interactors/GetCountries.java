/*
 * Chooses between two country lists based on whether the cache holds a device-support value, and
 * wraps the list in a ResponseValue. The cache value picks the source, and ICountryRepository
 * supplies the list itself. The constructor hands the io scheduler to the UseCase base class.
 */
package com.samsung.concierge.domain.interactors;

import android.text.TextUtils;

import com.samsung.concierge.UseCase;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.domain.repository.ICountryRepository;

import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

public class GetCountries extends UseCase<GetCountries.RequestValues, GetCountries.ResponseValue> {

    /**
     * Has no fields; the use case needs no input.
     */
    public static class RequestValues implements UseCase.RequestValues {
    }

    public static class ResponseValue {
        private final List<String> countries;

        public ResponseValue(List<String> countries) {
            this.countries = countries;
        }

        public List<String> getCountries() {
            return this.countries;
        }
    }

    private ICountryRepository countryRepository;
    private IConciergeCache conciergeCache;

    public GetCountries(ICountryRepository countryRepository, IConciergeCache conciergeCache) {
        super(Schedulers.io());
        this.countryRepository = countryRepository;
        this.conciergeCache = conciergeCache;
    }

    @Override
    protected Observable<ResponseValue> buildUseCaseObservable(RequestValues requestValues) {
        // TextUtils.isEmpty treats both null and "" as empty, so any other cached value, whatever
        // its content, selects myssCountries(). For example, null falls through to countries().
        String cachedSupport = conciergeCache.getIsDeviceSupport();
        if (!TextUtils.isEmpty(cachedSupport)) {
            return countryRepository.myssCountries().map(countries -> new ResponseValue(countries));
        } else {
            return countryRepository.countries().map(countries -> new ResponseValue(countries));
        }
    }
}
