/*
 * Event subtype that only forwards its Device to BaseEvent, adding nothing.
 */
package com.samsung.concierge.devices.events;

import com.samsung.concierge.models.Device;

public class DeleteDeviceEvent extends BaseEvent {

    public DeleteDeviceEvent(Device device) {
        super(device);
    }
}
