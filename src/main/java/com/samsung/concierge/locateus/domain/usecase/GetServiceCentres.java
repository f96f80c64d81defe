/*
 * Loads service centres for a country and a language from the locate-us repository and wraps the
 * returned list in a ResponseValue. RequestValues carries both strings. buildUseCaseObservable
 * passes them country first and language second, matching the order of the repository's
 * parameters.
 */
package com.samsung.concierge.locateus.domain.usecase;

import com.samsung.concierge.UseCase;
import com.samsung.concierge.locateus.data.source.LocateUsRepository;
import com.samsung.concierge.models.ServiceLocation;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GetServiceCentres extends UseCase<GetServiceCentres.RequestValues, GetServiceCentres.ResponseValue> {

    private LocateUsRepository mLocateUsRepository;

    GetServiceCentres(LocateUsRepository repository) {
        super(Schedulers.io());
        mLocateUsRepository = repository;

    }

    @Override
    protected Observable<ResponseValue> buildUseCaseObservable(RequestValues requestValues) {
        // Both getters are called while the observable is being built, so a null request fails
        // right away. The map step turns each emitted list into one ResponseValue and lets
        // repository errors through untouched.
        return mLocateUsRepository.getServiceCentres(requestValues.getCountry(), requestValues.getLang())
                .map(new Func1<List<ServiceLocation>, ResponseValue>() {
                    @Override
                    public ResponseValue call(List<ServiceLocation> serviceLocationList) {
                        return new ResponseValue(serviceLocationList);
                    }
                });
    }

    public static class RequestValues implements UseCase.RequestValues {

        private final String mCountry;
        private final String mLang;

        public RequestValues(String country, String lang) {
            mCountry = country;
            mLang = lang;
        }

        public String getCountry() {
            return mCountry;
        }

        public String getLang() {
            return mLang;
        }
    }

    /**
     * Keeps the list reference exactly as the repository emitted it, and the getter returns that
     * same object.
     */
    public static class ResponseValue {
        private final List<ServiceLocation> serviceCentres;

        public ResponseValue(List<ServiceLocation> serviceCentres) {
            this.serviceCentres = serviceCentres;
        }

        public List<ServiceLocation> getServiceCentres() {
            return serviceCentres;
        }
    }
}
