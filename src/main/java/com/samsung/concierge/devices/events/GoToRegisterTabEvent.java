/*
 * Field-less class; an instance carries nothing beyond its type.
 */
package com.samsung.concierge.devices.events;

public class GoToRegisterTabEvent {
    public GoToRegisterTabEvent(){

    }
}
