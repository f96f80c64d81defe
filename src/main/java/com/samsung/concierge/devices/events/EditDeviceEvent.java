/*
 * Adds no state; the given Device is stored by BaseEvent.
 */
package com.samsung.concierge.devices.events;

import com.samsung.concierge.models.Device;

public class EditDeviceEvent extends BaseEvent {
    public EditDeviceEvent(Device device) {
        super(device);
    }
}
