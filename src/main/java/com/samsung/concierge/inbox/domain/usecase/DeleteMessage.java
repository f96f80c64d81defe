/*
 * Removes one inbox message by id through the messages repository and reports completion with an
 * empty response. The repository call sits inside Observable.defer, so building the observable
 * deletes nothing. Each subscription runs the delete once and then emits a single ResponseValue.
 */
package com.samsung.concierge.inbox.domain.usecase;

import com.samsung.concierge.UseCase;
import com.samsung.concierge.inbox.data.datasource.MessagesRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.schedulers.Schedulers;

public class DeleteMessage extends UseCase<DeleteMessage.RequestValues, DeleteMessage.ResponseValue> {
    private final MessagesRepository mMessagesRepository;

    @Inject
    DeleteMessage(MessagesRepository messagesRepository) {
        super(Schedulers.io());
        mMessagesRepository = messagesRepository;
    }

    @Override
    protected Observable<ResponseValue> buildUseCaseObservable(RequestValues requestValues) {
        // Because of the defer, an observable that is built but never subscribed deletes nothing,
        // and subscribing twice calls deleteMessage twice.
        return Observable.defer(() -> {
            mMessagesRepository.deleteMessage(requestValues.getMessageId());
            return Observable.just(new ResponseValue());
        });
    }

    public static class RequestValues implements UseCase.RequestValues {
        private final String mMessageId;
        public RequestValues(String messageId) {
            mMessageId = messageId;
        }
        public String getMessageId() {
            return mMessageId;
        }
    }
    public static class ResponseValue {
    }
}
