/*
 * Loads treat categories from the repository and wraps the list in a ResponseValue, with
 * Schedulers.io() passed to the UseCase base class. A force-update request makes the repository
 * refresh first. Fetch errors become an empty list.
 */
package com.samsung.concierge.treats.domain.usecase;

import com.samsung.concierge.UseCase;
import com.samsung.concierge.models.TreatCategory;
import com.samsung.concierge.treats.data.datasource.TreatsRepository;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

public class GetTreatCategories extends UseCase<GetTreatCategories.RequestValues, GetTreatCategories.ResponseValue> {


    private final TreatsRepository mTreatsRepository;

    GetTreatCategories(TreatsRepository treatsRepository) {
        super(Schedulers.io());
        mTreatsRepository = treatsRepository;
    }

    @Override
    protected Observable<ResponseValue> buildUseCaseObservable(RequestValues requestValues) {
        // refreshTreatCategories runs right away, while the Observable is being built. Whatever it
        // changes in the repository is in place before getTreatCategories is called.
        if (requestValues.isForceUpdate()) {
            mTreatsRepository.refreshTreatCategories();
        }

        // onErrorReturn sits before map, so an error is replaced by an empty list and still
        // wrapped. Subscribers never get onError from the fetch, and a failed load looks the same
        // as an empty result.
        return mTreatsRepository.getTreatCategories()
                .onErrorReturn(throwable -> new ArrayList<>())
                .map(categories -> new ResponseValue(categories));
    }

    public static final class RequestValues implements UseCase.RequestValues {

        /**
         * False asks for the categories without calling refreshTreatCategories first.
         */
        private final boolean mForceUpdate;

        public RequestValues(boolean forceUpdate) {
            mForceUpdate = forceUpdate;
        }

        public boolean isForceUpdate() {
            return mForceUpdate;
        }
    }

    public static final class ResponseValue {

        private List<TreatCategory> mTreatCategories;

        public ResponseValue(List<TreatCategory> treatCategories) {
            mTreatCategories = treatCategories;
        }

        public List<TreatCategory> getTreatCategories() {
            return mTreatCategories;
        }
    }
}
