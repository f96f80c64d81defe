/*
 * Declares no fields or methods, so each instance carries no data.
 */
package com.samsung.concierge.diagnostic.events;

public class ShowDeviceSupportEvent {
}
