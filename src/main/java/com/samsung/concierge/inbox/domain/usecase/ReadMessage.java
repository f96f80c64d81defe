/*
 * Marks one inbox message as read through the repository and returns an empty ResponseValue. The
 * string in RequestValues is passed unchanged to maskAsRead.
 */
package com.samsung.concierge.inbox.domain.usecase;

import com.samsung.concierge.UseCase;
import com.samsung.concierge.inbox.data.datasource.MessagesRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.schedulers.Schedulers;

public class ReadMessage extends UseCase<ReadMessage.RequestValues, ReadMessage.ResponseValue> {
    private final MessagesRepository mMessagesRepository;

    @Inject
    ReadMessage(MessagesRepository messagesRepository) {
        super(Schedulers.io());
        mMessagesRepository = messagesRepository;
    }

    @Override
    protected Observable<ReadMessage.ResponseValue> buildUseCaseObservable(ReadMessage.RequestValues requestValues) {
        // This runs as soon as the observable is built, not when it is subscribed, so the message
        // is marked even if nobody subscribes. Observable.just then emits one empty response per
        // subscription.
        mMessagesRepository.maskAsRead(requestValues.getReadMessage());
        return Observable.just(new ReadMessage.ResponseValue());
    }

    public static class ResponseValue {
    }
    public static class RequestValues implements UseCase.RequestValues {
        private final String mReadMessage;
        public RequestValues(String readMessage) {
            mReadMessage = readMessage;
        }
        public String getReadMessage() {
            return mReadMessage;
        }
    }
}
