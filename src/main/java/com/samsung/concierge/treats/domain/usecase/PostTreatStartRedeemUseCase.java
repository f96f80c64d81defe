/*
 * Starts the redemption of a deal through the repository. The deal id in RequestValues is
 * forwarded to startRedemption, and each retrofit2 Response<Redemption> is stored unchanged in a
 * ResponseValue, which is exposed through getStartRedeemStatus.
 */
package com.samsung.concierge.treats.domain.usecase;

import com.samsung.concierge.UseCase;
import com.samsung.concierge.models.Redemption;
import com.samsung.concierge.treats.data.datasource.TreatsRepository;

import retrofit2.Response;

import rx.Observable;
import rx.schedulers.Schedulers;

public class PostTreatStartRedeemUseCase extends UseCase<PostTreatStartRedeemUseCase.RequestValues, PostTreatStartRedeemUseCase.ResponseValue> {

    private final TreatsRepository mRepository;

    /**
     * Package-private, so only code in this package, such as its factory, constructs it. The I/O
     * scheduler is handed to the base UseCase.
     */
    PostTreatStartRedeemUseCase(TreatsRepository repository) {
        super(Schedulers.io());
        this.mRepository = repository;
    }

    @Override
    protected Observable<ResponseValue> buildUseCaseObservable(PostTreatStartRedeemUseCase.RequestValues requestValues) {
        return mRepository.startRedemption(requestValues.mDealId).map(ResponseValue::new);
    }

    public static final class RequestValues implements UseCase.RequestValues {
        private long mDealId;

        public RequestValues(long dealId) {
            this.mDealId = dealId;
        }
    }

    public static final class ResponseValue {
        /**
         * Holds the full Response, not only the Redemption. Callers should check its HTTP code,
         * and that the body is non-null, before using it.
         */
        private Response<Redemption> mRedeemStatus;

        public ResponseValue(Response<Redemption> status) {
            this.mRedeemStatus = status;
        }

        public Response<Redemption> getStartRedeemStatus() {
            return mRedeemStatus;
        }
    }
}
