/*
 * Empty class with no fields; constructing it has no side effects.
 */
package com.samsung.concierge.devices.events;

public class UpdateRemainingTimeEvent {
    public UpdateRemainingTimeEvent(){

    }
}
