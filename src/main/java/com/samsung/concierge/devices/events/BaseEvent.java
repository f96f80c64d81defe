/*
 * Event base class holding the Device given at construction, returned unchanged by getDevice.
 */
package com.samsung.concierge.devices.events;

import com.samsung.concierge.models.Device;

public class BaseEvent {
    private Device mDevice;

    public BaseEvent(Device device) {
        mDevice = device;
    }

    public Device getDevice() {
        return mDevice;
    }
}
