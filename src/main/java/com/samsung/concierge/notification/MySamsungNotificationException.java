/*
 * Carries an error message for notification failures, either given directly or derived from a
 * NotifExcept value through createMsg.
 */
package com.samsung.concierge.notification;

/**
 * A custom exception to show if/when a notification failed to be constructed or there was an error.
 */
public class MySamsungNotificationException extends Exception {
    private String mMessage;
    /**
     * This form leaves mMessage null, so getMessage returns null.
     */
    public MySamsungNotificationException() {
        super();
    }

    public MySamsungNotificationException(String msg) {
        super(msg);
        mMessage = msg;
    }

    public MySamsungNotificationException(NotifExcept exception) {
        this(createMsg(exception));
    }

    /**
     * Both enum values have cases, so the default only repeats the null-notification text. A null
     * argument throws NullPointerException at the switch.
     */
    static String createMsg(NotifExcept except) {
        String msg;
        switch (except) {
            case EXCEPTION_NOT_CREATED: msg="Notification was not created";
                break;
            case EXCEPTION_NULL_NOTIF: msg="Null Notificatoin";
                break;
            default: msg = "Null Notificatoin";
        }
        return msg;
    }

    /**
     * Returns the stored field rather than the superclass message. After either String-based
     * constructor, both hold the same text.
     */
    @Override
    public String getMessage() {
        return mMessage;
    }

    public enum NotifExcept {
        EXCEPTION_NULL_NOTIF,
        EXCEPTION_NOT_CREATED
    }
}
