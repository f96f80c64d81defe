/*
 * Empty marker class with no fields; only its type carries meaning.
 */
package com.samsung.concierge.devices.events;

public class GetAllDeviceTypeEvent {
    public GetAllDeviceTypeEvent(){

    }
}
