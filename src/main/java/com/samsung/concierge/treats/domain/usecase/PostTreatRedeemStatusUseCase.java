/*
 * Asks the repository for the current redemption status of a deal. The deal id from RequestValues
 * goes to checkStatus, and each retrofit2 Response<Redemption> is kept whole in a ResponseValue,
 * which callers read through getRedeemStatus.
 */
package com.samsung.concierge.treats.domain.usecase;

import com.samsung.concierge.UseCase;
import com.samsung.concierge.models.Redemption;
import com.samsung.concierge.treats.data.datasource.TreatsRepository;

import retrofit2.Response;

import rx.Observable;
import rx.schedulers.Schedulers;

public class PostTreatRedeemStatusUseCase extends UseCase<PostTreatRedeemStatusUseCase.RequestValues, PostTreatRedeemStatusUseCase.ResponseValue> {

    private final TreatsRepository mRepository;

    /**
     * Package-private, so it is built by the factory in this package. It runs with RxJava's I/O
     * scheduler passed to the base UseCase.
     */
    PostTreatRedeemStatusUseCase(TreatsRepository repository) {
        super(Schedulers.io());
        this.mRepository = repository;
    }

    @Override
    protected Observable<ResponseValue> buildUseCaseObservable(PostTreatRedeemStatusUseCase.RequestValues requestValues) {
        return mRepository.checkStatus(requestValues.mDealId).map(ResponseValue::new);
    }

    public static final class RequestValues implements UseCase.RequestValues {
        private long mDealId;

        public RequestValues(long dealId) {
            this.mDealId = dealId;
        }
    }

    public static final class ResponseValue {
        /**
         * The whole Response is kept, so callers must check its code and that body() is non-null
         * before reading the Redemption.
         */
        private Response<Redemption> mRedeemStatus;

        public ResponseValue(Response<Redemption> status) {
            this.mRedeemStatus = status;
        }

        public Response<Redemption> getRedeemStatus() {
            return mRedeemStatus;
        }
    }
}
