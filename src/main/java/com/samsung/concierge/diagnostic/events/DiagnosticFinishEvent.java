/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package com.samsung.concierge.diagnostic.events;

public class DiagnosticFinishEvent {
}
