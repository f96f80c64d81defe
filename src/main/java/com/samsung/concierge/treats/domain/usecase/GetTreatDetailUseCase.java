/*
 * Loads the detail of one deal, either by slug or by numeric id, and wraps the emitted Deal in a
 * ResponseValue. The io scheduler is handed to the UseCase base class.
 */
package com.samsung.concierge.treats.domain.usecase;

import android.text.TextUtils;

import com.samsung.concierge.UseCase;
import com.samsung.concierge.models.Deal;
import com.samsung.concierge.treats.data.datasource.TreatsRepository;

import rx.Observable;
import rx.schedulers.Schedulers;

public class GetTreatDetailUseCase extends UseCase<GetTreatDetailUseCase.RequestValues, GetTreatDetailUseCase.ResponseValue> {

    private final TreatsRepository mRepository;

    /**
     * Public, unlike the other use cases' constructors, so code outside this package can build it
     * directly.
     */
    public GetTreatDetailUseCase(TreatsRepository repository) {
        super(Schedulers.io());
        mRepository = repository;
    }

    @Override
    protected Observable<ResponseValue> buildUseCaseObservable(RequestValues requestValues) {
        // The slug wins whenever it is non-empty; TextUtils.isEmpty treats both null and "" as
        // empty. For example, RequestValues(42, null) calls getTreatDetail(42), while
        // RequestValues(42, "spa") calls getTreatDetailBySlug("spa") and ignores the id 42.
        Observable<ResponseValue> responseValueObservable = !TextUtils.isEmpty(requestValues.mSlug)
                ? mRepository.getTreatDetailBySlug(requestValues.mSlug)
                .map(deal -> new ResponseValue(deal))
                : mRepository.getTreatDetail(requestValues.mDealId)
                .map(deal -> new ResponseValue(deal));
        return responseValueObservable;
    }

    public static final class RequestValues implements UseCase.RequestValues {

        private long mDealId;

        private String mSlug;

        /**
         * Pass a null or empty slug to look the deal up by id.
         */
        public RequestValues(long dealId, String slug) {
            mDealId = dealId;
            mSlug = slug;
        }
    }

    public static final class ResponseValue {

        private Deal mDeal;

        public ResponseValue(Deal deal) {
            mDeal = deal;
        }

        public Deal getTreatDetail() {
            return mDeal;
        }
    }
}
