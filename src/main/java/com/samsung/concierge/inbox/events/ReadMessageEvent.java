/*
 * Event that carries the InboxMessage that was read through BaseMessage.
 */
package com.samsung.concierge.inbox.events;

import com.samsung.concierge.inbox.domain.model.InboxMessage;

public class ReadMessageEvent extends BaseMessage {

    public ReadMessageEvent(InboxMessage message) {
        super(message);
    }
}
