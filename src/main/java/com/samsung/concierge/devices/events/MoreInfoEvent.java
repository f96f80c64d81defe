/*
 * Adds nothing to BaseEvent; the Device passed in comes back from getDevice.
 */
package com.samsung.concierge.devices.events;

import com.samsung.concierge.models.Device;

public class MoreInfoEvent extends BaseEvent {
    public MoreInfoEvent(Device device) {
        super(device);
    }
}
