/*
 * Holds one InboxMessage, set at construction, that subclasses carry as an event payload.
 */
package com.samsung.concierge.inbox.events;

import com.samsung.concierge.inbox.domain.model.InboxMessage;

public class BaseMessage {

    private final InboxMessage mMessage;

    public BaseMessage(InboxMessage message) {
        this.mMessage = message;
    }

    public InboxMessage getMessage() {
        return mMessage;
    }
}
