/*
 * Holds no data; instances differ only by identity, not content.
 */
package com.samsung.concierge.devices.events;

public class UpdateAlertEvent {

    public UpdateAlertEvent() {
    }
}
