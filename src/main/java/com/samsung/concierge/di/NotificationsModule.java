/*
 * Declares an empty module class with no provider methods or state.
 */
package com.samsung.concierge.di;

public class NotificationsModule {
}
