/*
 * Looks up a single inbox message by its id and emits it wrapped in a ResponseValue. The id
 * travels from RequestValues straight to MessagesRepository.getMessage. The returned observable is
 * mapped one to one, so every InboxMessage the repository emits becomes its own response, and
 * errors pass through unchanged.
 */
package com.samsung.concierge.inbox.domain.usecase;

import com.samsung.concierge.UseCase;
import com.samsung.concierge.inbox.data.datasource.MessagesRepository;
import com.samsung.concierge.inbox.domain.model.InboxMessage;

import javax.inject.Inject;

import rx.Observable;
import rx.schedulers.Schedulers;

public class GetMessage extends UseCase<GetMessage.RequestValues, GetMessage.ResponseValue> {
    private final MessagesRepository mMessagesRepository;

    @Inject
    GetMessage(MessagesRepository messagesRepository) {
        super(Schedulers.io());
        mMessagesRepository = messagesRepository;
    }

    @Override
    protected Observable<ResponseValue> buildUseCaseObservable(RequestValues requestValues) {
        // The id is read from requestValues while the observable is being built, so a null
        // requestValues throws here rather than on subscribe.
        return mMessagesRepository.getMessage(requestValues.getMessageId())
                .map(message -> new ResponseValue(message));
    }

    public static class ResponseValue {
        private final InboxMessage mMessage;

        public ResponseValue(InboxMessage message) {
            mMessage = message;
        }

        public InboxMessage getMessage() {
            return mMessage;
        }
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
}
