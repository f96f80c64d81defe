/*
 * Redeems a voucher by passing its id, a country and a voucher code to the rewards repository,
 * then wraps the redeem response in a ResponseValue. The enclosing class reads the private fields
 * of RequestValues directly when building the chain. The constructor passes Schedulers.io() to the
 * UseCase base class. Repository errors are not caught and reach the subscriber.
 */
package com.samsung.concierge.rewards.domain.usecase;

import com.samsung.concierge.UseCase;
import com.samsung.concierge.models.VoucherResponse;
import com.samsung.concierge.rewards.data.source.RewardsRepository;

import rx.Observable;
import rx.schedulers.Schedulers;

public class RedeemVoucherUseCase extends UseCase<RedeemVoucherUseCase.RequestValues, RedeemVoucherUseCase.ResponseValue> {

    private RewardsRepository mRewardsRepository;

    /**
     * This constructor is package-private, so instances come from RedeemVoucherUseCase_Factory or
     * from other code in this package.
     */
    RedeemVoucherUseCase(RewardsRepository rewardsRepository) {
        super(Schedulers.io());
        mRewardsRepository = rewardsRepository;
    }

    @Override
    protected Observable<ResponseValue> buildUseCaseObservable(RequestValues requestValues) {
        // mVoucherCode goes in as the third argument, the one
        // RewardsRemoteDataSource.redeemVoucher names responseKey.
        return mRewardsRepository.redeemVoucher(requestValues.mVoucherId, requestValues.mCountry, requestValues.mVoucherCode)
                .map(redeemResponse -> new ResponseValue(redeemResponse));
    }

    public static final class ResponseValue {
        private VoucherResponse.VoucherRedeemResponse mRedeemResponse;

        public ResponseValue(VoucherResponse.VoucherRedeemResponse redeemResponse) {
            mRedeemResponse = redeemResponse;
        }

        public VoucherResponse.VoucherRedeemResponse getRedeemResponse() {
            return mRedeemResponse;
        }
    }

    public static final class RequestValues implements UseCase.RequestValues {
        private long mVoucherId;
        private String mCountry;
        /**
         * This field is passed through without checks, so a null code reaches the repository as
         * is.
         */
        private String mVoucherCode;

        public RequestValues(long voucherId, String country, String voucherCode) {
            mVoucherId = voucherId;
            mCountry = country;
            mVoucherCode = voucherCode;
        }
    }
}
