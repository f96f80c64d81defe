/*
 * Confirms a deal redemption through the repository. RequestValues carries the deal id, a
 * redemption id and an OkHttp RequestBody, and buildUseCaseObservable forwards them unchanged to
 * confirmRedemption. Each emitted Redemption is wrapped in a ResponseValue, which is read via
 * getConfirmRedemption.
 */
package com.samsung.concierge.treats.domain.usecase;

import com.samsung.concierge.UseCase;
import com.samsung.concierge.models.Redemption;
import com.samsung.concierge.treats.data.datasource.TreatsRepository;

import okhttp3.RequestBody;

import rx.Observable;
import rx.schedulers.Schedulers;

public class PutTreatConfirmRedeemUseCase extends UseCase<PutTreatConfirmRedeemUseCase.RequestValues, PutTreatConfirmRedeemUseCase.ResponseValue> {

    private final TreatsRepository mRepository;

    /**
     * Package-private, so the factory in this package builds it. RxJava's I/O scheduler goes to
     * the base UseCase.
     */
    PutTreatConfirmRedeemUseCase(TreatsRepository repository) {
        super(Schedulers.io());
        this.mRepository = repository;
    }

    @Override
    protected Observable<ResponseValue> buildUseCaseObservable(PutTreatConfirmRedeemUseCase.RequestValues requestValues) {
        return mRepository.confirmRedemption(requestValues.mDealId, requestValues.mRedemptionId, requestValues.mRequestBody)
                .map(ResponseValue::new);
    }

    public static final class RequestValues implements UseCase.RequestValues {
        private long mDealId;
        private String mRedemptionId;
        /**
         * Passed through exactly as the caller built it; this class neither reads nor checks the
         * body.
         */
        private RequestBody mRequestBody;

        public RequestValues(long dealId, String redemptionId, RequestBody requestBody) {
            this.mDealId = dealId;
            this.mRedemptionId = redemptionId;
            this.mRequestBody = requestBody;
        }
    }

    public static final class ResponseValue {
        /**
         * Unlike the status and start use cases, this holds the Redemption itself rather than a
         * retrofit Response, so callers get no HTTP status from it.
         */
        private Redemption mRedemption;

        public ResponseValue(Redemption redemption) {
            this.mRedemption = redemption;
        }

        public Redemption getConfirmRedemption() {
            return mRedemption;
        }
    }
}
