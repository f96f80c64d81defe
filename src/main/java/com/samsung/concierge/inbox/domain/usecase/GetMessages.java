/*
 * Loads the full inbox message list, optionally asking the repository to refresh first, and emits
 * it as a ResponseValue. Any error from the repository's list observable is replaced by an empty
 * ArrayList, so subscribers see an empty inbox instead of an error.
 */
package com.samsung.concierge.inbox.domain.usecase;

import com.samsung.concierge.UseCase;
import com.samsung.concierge.inbox.data.datasource.MessagesRepository;
import com.samsung.concierge.inbox.domain.model.InboxMessage;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.schedulers.Schedulers;

public class GetMessages extends UseCase<GetMessages.RequestValues, GetMessages.ResponseValue> {
    private final MessagesRepository mMessagesRepository;

    @Inject
    GetMessages(MessagesRepository messagesRepository) {
        super(Schedulers.io());
        mMessagesRepository = messagesRepository;
    }

    @Override
    protected Observable<ResponseValue> buildUseCaseObservable(RequestValues requestValue) {
        // refreshMessages runs at once on the thread that builds the observable, before any
        // subscription.
        if (requestValue.isForceUpdate()) {
            mMessagesRepository.refreshMessages();
        }
        return mMessagesRepository.getMessages()
                .onErrorReturn(throwable -> new ArrayList<>())
                .map(messages -> new ResponseValue(messages));
    }

    public static class ResponseValue {
        private List<InboxMessage> mMessages;
        public ResponseValue(List<InboxMessage> messages) {
            mMessages = messages;
        }
        public List<InboxMessage> getMessages() {
            return mMessages;
        }
    }
    public static class RequestValues implements UseCase.RequestValues {
        private final boolean mForceUpdate;
        public RequestValues(boolean forceUpdate) {
            mForceUpdate = forceUpdate;
        }
        public boolean isForceUpdate() {
            return mForceUpdate;
        }
    }
}
