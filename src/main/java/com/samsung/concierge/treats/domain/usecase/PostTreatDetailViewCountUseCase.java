/*
 * Wraps the repository call that adds a view to a deal's count. The deal id in RequestValues goes
 * to addViewCount, and each emitted result is wrapped in a ResponseValue.
 */
package com.samsung.concierge.treats.domain.usecase;

import com.samsung.concierge.UseCase;
import com.samsung.concierge.treats.data.datasource.TreatsRepository;

import rx.Observable;
import rx.schedulers.Schedulers;

public class PostTreatDetailViewCountUseCase extends UseCase<PostTreatDetailViewCountUseCase.RequestValues, PostTreatDetailViewCountUseCase.ResponseValue> {

    private final TreatsRepository mRepository;

    /**
     * Package-private, so the factory in this package creates it. The I/O scheduler is passed to
     * the base UseCase.
     */
    PostTreatDetailViewCountUseCase(TreatsRepository repository) {
        super(Schedulers.io());
        this.mRepository = repository;
    }

    @Override
    protected Observable<ResponseValue> buildUseCaseObservable(PostTreatDetailViewCountUseCase.RequestValues requestValues) {
        return mRepository.addViewCount(requestValues.mDealId).map(ResponseValue::new);
    }

    public static final class RequestValues implements UseCase.RequestValues {
        private long mDealId;

        public RequestValues(long dealId) {
            this.mDealId = dealId;
        }
    }

    public static final class ResponseValue {
        private Object mObject;

        public ResponseValue(Object object) {
            this.mObject = object;
        }
    }
}
