/*
 * Event with no payload, used only as a signal to refresh the inbox.
 */
package com.samsung.concierge.inbox.events;

public class RefreshInboxEvent {
    public RefreshInboxEvent() { }
}
