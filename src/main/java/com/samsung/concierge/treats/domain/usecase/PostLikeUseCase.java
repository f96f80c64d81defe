/*
 * Wraps the repository call that records a like on a deal as a use case. A caller builds
 * RequestValues with the deal id and deal type, the base UseCase calls buildUseCaseObservable, and
 * each value the repository emits is wrapped in a ResponseValue.
 */
package com.samsung.concierge.treats.domain.usecase;

import com.samsung.concierge.UseCase;
import com.samsung.concierge.treats.data.datasource.TreatsRepository;

import rx.Observable;
import rx.schedulers.Schedulers;

public class PostLikeUseCase extends UseCase<PostLikeUseCase.RequestValues, PostLikeUseCase.ResponseValue> {
    private final TreatsRepository mRepository;

    /**
     * The constructor is package-private, so instances come from code in this package, such as its
     * factory. RxJava's I/O scheduler is handed to the base UseCase.
     */
    PostLikeUseCase(TreatsRepository repository) {
        super(Schedulers.io());
        this.mRepository = repository;
    }

    @Override
    protected Observable<ResponseValue> buildUseCaseObservable(PostLikeUseCase.RequestValues requestValues) {
        return mRepository.postLike(requestValues.mDealId, requestValues.mDealType)
                .map(ResponseValue::new);
    }

    public static final class RequestValues implements UseCase.RequestValues {
        private long mDealId;
        private String mDealType;

        public RequestValues(long dealId, String dealType) {
            this.mDealId = dealId;
            this.mDealType = dealType;
        }
    }

    public static final class ResponseValue {
        private Object mObject;

        public ResponseValue(Object object) {
            this.mObject = object;
        }
    }
}
