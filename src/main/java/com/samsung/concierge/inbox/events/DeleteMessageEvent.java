/*
 * Event that carries the InboxMessage to delete through BaseMessage.
 */
package com.samsung.concierge.inbox.events;

import com.samsung.concierge.inbox.domain.model.InboxMessage;

public class DeleteMessageEvent extends BaseMessage {

    public DeleteMessageEvent(InboxMessage message) {
        super(message);
    }
}
