/*
 * Loads voucher campaigns through the rewards repository and wraps them in a ResponseValue. A true
 * force-update flag first calls refreshVoucherCards. Unlike the other use cases here, this one
 * keeps errors from reaching the subscriber. Callers therefore see an empty list whether the load
 * failed or there are no campaigns.
 */
package com.samsung.concierge.rewards.domain.usecase;

import com.samsung.concierge.UseCase;
import com.samsung.concierge.models.Voucher;
import com.samsung.concierge.rewards.data.source.RewardsRepository;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

public class GetVouchersUseCase extends UseCase<GetVouchersUseCase.RequestValues, GetVouchersUseCase.ResponseValue> {

    private RewardsRepository mRewardsRepository;

    public GetVouchersUseCase(RewardsRepository rewardsRepository) {
        super(Schedulers.io());
        mRewardsRepository = rewardsRepository;
    }

    @Override
    protected Observable<ResponseValue> buildUseCaseObservable(RequestValues requestValues) {
        if (requestValues.isForceUpdate()) {
            // The refresh is called directly during chain assembly, so it is issued before
            // getVoucherCampaigns is even requested.
            mRewardsRepository.refreshVoucherCards();
        }

        // A failed campaign load is reported as an empty list.
        return mRewardsRepository.getVoucherCampaigns()
                .onErrorReturn(throwable -> new ArrayList<>())
                .map(vouchers -> new ResponseValue(vouchers));
    }

    public static final class RequestValues implements UseCase.RequestValues {
        /**
         * A null flag makes isForceUpdate throw a NullPointerException when it unboxes this
         * Boolean.
         */
        private Boolean mForceUpdate;

        public RequestValues(Boolean forceUpdate) {
            mForceUpdate = forceUpdate;
        }

        public boolean isForceUpdate() {
            return mForceUpdate;
        }
    }

    public static final class ResponseValue {
        private List<Voucher> mVouchers;

        public ResponseValue(List<Voucher> vouchers) {
            mVouchers = vouchers;
        }

        public List<Voucher> getAllVoucherCampaigns() {
            return mVouchers;
        }
    }
}
