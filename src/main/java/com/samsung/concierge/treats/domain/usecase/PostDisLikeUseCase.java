/*
 * Sends a dislike for one deal, identified by its id and type, through the repository on the io
 * scheduler. Whatever object the repository emits is wrapped in a ResponseValue. Errors are not
 * caught, so a failed post reaches the subscriber.
 */
package com.samsung.concierge.treats.domain.usecase;

import com.samsung.concierge.UseCase;
import com.samsung.concierge.treats.data.datasource.TreatsRepository;

import rx.Observable;
import rx.schedulers.Schedulers;

public class PostDisLikeUseCase extends UseCase<PostDisLikeUseCase.RequestValues, PostDisLikeUseCase.ResponseValue> {

    private final TreatsRepository mRepository;

    PostDisLikeUseCase(TreatsRepository repository) {
        super(Schedulers.io());
        mRepository = repository;
    }

    @Override
    protected Observable<ResponseValue> buildUseCaseObservable(RequestValues requestValues) {
        return mRepository
                .postDisLike(requestValues.mDealId, requestValues.mDealType)
                .map(object -> new ResponseValue(object));
    }

    public static final class ResponseValue {

        /**
         * The reply is stored as an untyped Object with no getter, so a subscriber learns only
         * that a value arrived.
         */
        private Object mObject;

        public ResponseValue(Object object) {
            mObject = object;
        }
    }

    public static final class RequestValues implements UseCase.RequestValues {

        private long mDealId;

        private String mDealType;

        public RequestValues(long  dealId, String dealType) {
            mDealId = dealId;
            mDealType = dealType;
        }
    }
}
