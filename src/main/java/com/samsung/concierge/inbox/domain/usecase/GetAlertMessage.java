/*
 * Fetches the current alert message from the messages repository and wraps each emitted
 * AlertMessage in a ResponseValue. The request carries no data, so every RequestValues instance
 * leads to the same call. How many items are emitted, when, and any errors come straight from the
 * repository's observable, since this class adds only the map step.
 */
package com.samsung.concierge.inbox.domain.usecase;

import com.samsung.concierge.UseCase;
import com.samsung.concierge.inbox.data.datasource.MessagesRepository;
import com.samsung.concierge.inbox.domain.model.AlertMessage;

import javax.inject.Inject;

import rx.Observable;
import rx.schedulers.Schedulers;

public class GetAlertMessage extends UseCase<GetAlertMessage.RequestValues, GetAlertMessage.ResponseValue> {
    private final MessagesRepository mMessagesRepository;

    @Inject
    GetAlertMessage(MessagesRepository messagesRepository) {
        super(Schedulers.io());
        mMessagesRepository = messagesRepository;
    }

    @Override
    protected Observable<ResponseValue> buildUseCaseObservable(RequestValues requestValue) {
        return mMessagesRepository.getAlertMessage()
                .map(alertMessage -> new ResponseValue(alertMessage));
    }

    public static class ResponseValue {
        private final AlertMessage mAlertMessage;

        public ResponseValue(AlertMessage alertMessage) {
            mAlertMessage = alertMessage;
        }

        public AlertMessage getAlertMessage() {
            return mAlertMessage;
        }
    }
    /**
     * Empty marker request; buildUseCaseObservable never reads requestValue.
     */
    public static class RequestValues implements UseCase.RequestValues {
    }
}
