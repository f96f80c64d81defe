/*
 * Marker event with no fields or methods, so its type alone is the signal.
 */
package com.samsung.concierge.events;

public class OfflineModeEnabledEvent {
}
