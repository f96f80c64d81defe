/*
 * Loads the deal related to a given deal for a state code. buildUseCaseObservable passes the
 * request's id and state code to the repository and wraps each emitted Privilege in a
 * ResponseValue. The constructor passes Schedulers.io() to the UseCase base class.
 */
package com.samsung.concierge.treats.domain.usecase;

import com.samsung.concierge.UseCase;
import com.samsung.concierge.models.Privilege;
import com.samsung.concierge.treats.data.datasource.TreatsRepository;

import rx.Observable;
import rx.schedulers.Schedulers;

public class GetRelatedDealUseCase extends UseCase<GetRelatedDealUseCase.RequestValues, GetRelatedDealUseCase.ResponseValue> {


    private final TreatsRepository mRepository;

    GetRelatedDealUseCase(TreatsRepository repository) {
        super(Schedulers.io());
        mRepository = repository;
    }

    @Override
    protected Observable<ResponseValue> buildUseCaseObservable(RequestValues requestValues) {
        // The enclosing class reads the nested RequestValues' private fields directly. Java allows
        // this, so RequestValues needs no getters.
        return mRepository.getRelatedDeal(requestValues.mDealId, requestValues.mStateCode)
                .map(privilege -> new ResponseValue(privilege));
    }

    public static final class RequestValues implements UseCase.RequestValues {

        private long mDealId;
        private String mStateCode;

        public RequestValues(long dealId, String stateCode) {
            mDealId = dealId;
            mStateCode = stateCode;
        }
    }

    /**
     * Holds the Privilege exactly as the repository emitted it; getRelatedDeal returns it
     * unchanged.
     */
    public static final class ResponseValue {

        private Privilege mRelatedDeal;

        public ResponseValue(Privilege deal) {
            mRelatedDeal = deal;
        }

        public Privilege getRelatedDeal() {
            return mRelatedDeal;
        }
    }
}
