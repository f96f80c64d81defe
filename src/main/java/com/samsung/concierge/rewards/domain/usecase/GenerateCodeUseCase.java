/*
 * Asks the rewards repository for a code for one voucher in a given country and wraps the response
 * in a ResponseValue. The constructor passes Schedulers.io() to the UseCase base class.
 * buildUseCaseObservable only assembles the chain: the repository call followed by a map.
 */
package com.samsung.concierge.rewards.domain.usecase;

import com.samsung.concierge.UseCase;
import com.samsung.concierge.models.VoucherResponse;
import com.samsung.concierge.rewards.data.source.RewardsRepository;

import rx.Observable;
import rx.schedulers.Schedulers;

public class GenerateCodeUseCase extends UseCase<GenerateCodeUseCase.RequestValues, GenerateCodeUseCase.ResponseValue> {

    private RewardsRepository mRewardsRepository;

    GenerateCodeUseCase(RewardsRepository rewardsRepository) {
        super(Schedulers.io());
        mRewardsRepository = rewardsRepository;
    }

    @Override
    protected Observable<ResponseValue> buildUseCaseObservable(RequestValues requestValues) {
        // Repository errors are not caught here and reach the subscriber unchanged. Each emitted
        // code response becomes one ResponseValue.
        return mRewardsRepository.generateCode(requestValues.mVoucherId, requestValues.mCountry)
                .map(codeResponse -> new ResponseValue(codeResponse));
    }

    public static final class ResponseValue {
        private VoucherResponse.VoucherCodeResponse mVoucherCodeResponse;

        public ResponseValue(VoucherResponse.VoucherCodeResponse codeResponse) {
            mVoucherCodeResponse = codeResponse;
        }

        public VoucherResponse.VoucherCodeResponse getVoucherCode() {
            return mVoucherCodeResponse;
        }
    }

    public static final class RequestValues implements UseCase.RequestValues {
        /**
         * These fields are private but still read from buildUseCaseObservable, because Java lets
         * an enclosing class access the private members of its nested classes.
         */
        private long mVoucherId;
        private String mCountry;

        public RequestValues(long voucherId, String country) {
            mVoucherId = voucherId;
            mCountry = country;
        }
    }
}
