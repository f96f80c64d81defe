/*
 * Payload-free event whose constructor passes null to the BaseEvent constructor.
 */
package com.samsung.concierge.contest.event;

import com.samsung.concierge.devices.events.BaseEvent;

public class InvalidImageEvent extends BaseEvent {
    public InvalidImageEvent() {
        super(null);
    }
}
