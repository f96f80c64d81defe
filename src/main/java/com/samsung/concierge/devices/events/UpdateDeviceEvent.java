/*
 * Subclass of BaseEvent that stores the given Device and nothing else.
 */
package com.samsung.concierge.devices.events;

import com.samsung.concierge.models.Device;

public class UpdateDeviceEvent extends BaseEvent{
    public UpdateDeviceEvent(Device device) {
        super(device);
    }
}
