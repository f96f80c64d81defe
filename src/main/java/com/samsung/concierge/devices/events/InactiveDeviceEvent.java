/*
 * Passes null to BaseEvent, so getDevice always returns null here.
 */
package com.samsung.concierge.devices.events;

public class InactiveDeviceEvent extends BaseEvent {

    public InactiveDeviceEvent() {
        super(null);
    }
}
