/*
 * Fetches the experience store list from the locate-us repository and wraps it in a ResponseValue.
 * The use case hands the RxJava I/O scheduler to its UseCase base class.
 */
package com.samsung.concierge.locateus.domain.usecase;

import com.samsung.concierge.UseCase;
import com.samsung.concierge.locateus.data.source.LocateUsRepository;
import com.samsung.concierge.models.Store;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GetExperienceStores extends UseCase<GetExperienceStores.RequestValues, GetExperienceStores.ResponseValue> {

    private LocateUsRepository mLocateUsRepository;

    /**
     * This constructor is package-private, so code outside this package gets instances through the
     * factory instead of building them directly.
     */
    GetExperienceStores(LocateUsRepository repository) {
        super(Schedulers.io());
        mLocateUsRepository = repository;

    }

    @Override
    protected Observable<ResponseValue> buildUseCaseObservable(RequestValues requestValues) {
        // Each list the repository emits becomes one ResponseValue, and repository errors pass
        // through map unchanged. RequestValues has no fields, so every execution asks the
        // repository for the same data.
        return mLocateUsRepository.getExperienceStores()
                .map(new Func1<List<Store>, ResponseValue>() {
                    @Override
                    public ResponseValue call(List<Store> stores) {
                        return new ResponseValue(stores);
                    }
                });
    }

    public static class RequestValues implements UseCase.RequestValues {

        public RequestValues() {

        }
    }

    public static class ResponseValue {
        private final List<Store> mExperienceStores;

        public ResponseValue(List<Store> experienceStores) {
            mExperienceStores = experienceStores;
        }

        public List<Store> getExperienceStores() {
            return mExperienceStores;
        }
    }
}
