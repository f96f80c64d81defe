/*
 * Loads service centre categories for a given language from the locate-us repository and wraps the
 * list in a ResponseValue. The caller supplies the language through RequestValues, and the UseCase
 * base class is given the RxJava I/O scheduler.
 */
package com.samsung.concierge.locateus.domain.usecase;

import com.samsung.concierge.UseCase;
import com.samsung.concierge.locateus.data.source.LocateUsRepository;
import com.samsung.concierge.models.ServiceLocationCategory;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GetServiceCentreCategories extends UseCase<GetServiceCentreCategories.RequestValues, GetServiceCentreCategories.ResponseValue> {

    private LocateUsRepository mLocateUsRepository;

    GetServiceCentreCategories(LocateUsRepository repository) {
        super(Schedulers.io());
        mLocateUsRepository = repository;

    }

    @Override
    protected Observable<ResponseValue> buildUseCaseObservable(RequestValues requestValues) {
        // The language is read while the observable is being built, so a null RequestValues throws
        // here rather than inside the stream. A null language string is passed to the repository
        // unchanged.
        return mLocateUsRepository.getServiceCentreCategories(requestValues.getLang())
                .map(new Func1<List<ServiceLocationCategory>, ResponseValue>() {
                    @Override
                    public ResponseValue call(List<ServiceLocationCategory> categories) {
                        return new ResponseValue(categories);
                    }
                });
    }

    /**
     * Immutable holder for the single language value that buildUseCaseObservable forwards to the
     * repository.
     */
    public static class RequestValues implements UseCase.RequestValues {

        private final String lang;

        public RequestValues(String language) {
            lang = language;
        }

        public String getLang() {
            return lang;
        }
    }

    /**
     * Stores the list reference it receives, so any later change to that list shows through the
     * getter.
     */
    public static class ResponseValue {
        private List<ServiceLocationCategory> serviceCentreCategories;

        public ResponseValue(List<ServiceLocationCategory> serviceCentreCategories) {
            this.serviceCentreCategories = serviceCentreCategories;
        }

        public List<ServiceLocationCategory> getServiceCentreCategories() {
            return serviceCentreCategories;
        }
    }
}
