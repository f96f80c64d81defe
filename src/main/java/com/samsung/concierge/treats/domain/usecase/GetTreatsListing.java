/*
 * Fetches the deals listed under one treat category and wraps them in a ResponseValue, with the
 * work on the io scheduler. The category id goes from RequestValues straight to getTreatsListing.
 * Any repository error is replaced by an empty list before the mapping step, so callers never
 * receive an error from this stream.
 */
package com.samsung.concierge.treats.domain.usecase;

import com.samsung.concierge.UseCase;
import com.samsung.concierge.models.Deal;
import com.samsung.concierge.treats.data.datasource.TreatsRepository;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

public class GetTreatsListing extends UseCase<GetTreatsListing.RequestValues, GetTreatsListing.ResponseValue> {

    private final TreatsRepository mTreatsRepository;

    GetTreatsListing(TreatsRepository treatsRepository) {
        super(Schedulers.io());
        mTreatsRepository = treatsRepository;
    }

    @Override
    protected Observable<GetTreatsListing.ResponseValue> buildUseCaseObservable(GetTreatsListing.RequestValues requestValues) {
        Observable<GetTreatsListing.ResponseValue> observable;
        observable =
                mTreatsRepository.getTreatsListing(requestValues.getTreatCategoryId())
                        .onErrorReturn(throwable -> {
                            return new ArrayList<>();
                        })
                        .map(treats -> new GetTreatsListing.ResponseValue(treats));

        return observable;
    }

    public static final class RequestValues implements UseCase.RequestValues {

        private String mTreatCategoryId;

        public String getTreatCategoryId() {
            return mTreatCategoryId;
        }

        /**
         * The id is passed on without any check, so an empty or null id reaches the repository as
         * it is.
         */
        public RequestValues(String treatCategoryId) {   mTreatCategoryId = treatCategoryId;    }
    }

    public static final class ResponseValue {

        private List<Deal> mTreats;

        public ResponseValue(List<Deal> treats) {
            mTreats = treats;
        }

        public List<Deal> getTreatsListing() { return mTreats; }
    }
}
