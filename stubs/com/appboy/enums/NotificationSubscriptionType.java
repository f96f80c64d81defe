package com.appboy.enums;

/**
 * Stand-in for Appboy's NotificationSubscriptionType (marketing SDK, not served): a user's e-mail or push subscription state.
 */
public enum NotificationSubscriptionType {
    OPTED_IN, SUBSCRIBED, UNSUBSCRIBED
}
