/*
 * Event wrapping one AlertMessage, which is stored in a final field at construction and returned
 * unchanged by its getter.
 */
package com.samsung.concierge.events;

import com.samsung.concierge.inbox.domain.model.AlertMessage;

public class ShowAlertEvent {

    private final AlertMessage mAlertMessage;

    public ShowAlertEvent(AlertMessage alertMessage) {
        mAlertMessage = alertMessage;
    }

    public AlertMessage getAlertMessage() {
        return mAlertMessage;
    }
}
