/*
 * Event that carries an InboxMessage through BaseMessage, paired with a message-count refresh.
 */
package com.samsung.concierge.inbox.events;

import com.samsung.concierge.inbox.domain.model.InboxMessage;

public class RefreshMessageCountEvent extends BaseMessage {
    public RefreshMessageCountEvent(InboxMessage message) {
        super(message);
    }
}
