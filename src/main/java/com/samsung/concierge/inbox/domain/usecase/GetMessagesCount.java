/*
 * Reports how many inbox messages the repository holds, wrapping each count it emits in a
 * ResponseValue. A force-update request triggers a repository refresh before the count observable
 * is fetched. Unlike GetMessages, repository errors are not replaced here, so they reach the
 * subscriber.
 */
package com.samsung.concierge.inbox.domain.usecase;

import com.samsung.concierge.UseCase;
import com.samsung.concierge.inbox.data.datasource.MessagesRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.schedulers.Schedulers;

public class GetMessagesCount extends UseCase<GetMessagesCount.RequestValues, GetMessagesCount.ResponseValue> {
    private final MessagesRepository mMessagesRepository;

    @Inject
    public GetMessagesCount(MessagesRepository messagesRepository) {
        super(Schedulers.io());
        mMessagesRepository = messagesRepository;
    }

    @Override
    protected Observable<ResponseValue> buildUseCaseObservable(RequestValues requestValue) {
        // The refresh runs eagerly while the observable is being built, not on subscription.
        if (requestValue.isForceUpdate()) {
            mMessagesRepository.refreshMessages();
        }

        return mMessagesRepository.getMessagesCount()
                .map(messagesCount -> new ResponseValue(messagesCount));
    }

    public static class ResponseValue {
        private final int mMessagesCount;
        public ResponseValue(int messagesCount) {
            mMessagesCount = messagesCount;
        }

        public int getMessagesCount(){
            return mMessagesCount;
        }
    }

    public static class RequestValues implements UseCase.RequestValues {
        private boolean mForceUpdate;
        /**
         * The no-argument constructor leaves mForceUpdate at false, so it behaves like
         * RequestValues(false).
         */
        public RequestValues() {
        }

        public RequestValues(boolean forceUpdate) {
            mForceUpdate = forceUpdate;
        }

        public boolean isForceUpdate() {
            return mForceUpdate;
        }
    }
}
