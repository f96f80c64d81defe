/*
 * Contract shared by the remote store, the local store and the repository that combines them.
 * Reads return RxJava Observables, while delete, save and mark-as-read calls return nothing.
 */
package com.samsung.concierge.inbox.data.datasource;

import com.samsung.concierge.inbox.domain.model.AlertMessage;
import com.samsung.concierge.inbox.domain.model.InboxMessage;

import java.util.List;

import rx.Observable;

public interface MessagesDataSource {

    Observable<AlertMessage> getAlertMessage();

    Observable<List<InboxMessage>> getMessages();

    void deleteAllMessages();

    void saveMessage(InboxMessage inboxMessage);

    void deleteMessage(String messageId);

    Observable<InboxMessage> getMessage(String messageId);

    void maskAsRead(String messageId);
}
