package com.localytics.android;

import android.util.Log;

import java.util.Map;

/**
 * Stand-in for Localytics (analytics service, not served, not rebuilt): sessions, screens and
 * events go to the log; nothing is uploaded.
 */
public class Localytics {

    private static final String TAG = "Localytics";

    public static void openSession() {
        Log.d(TAG, "open session");
    }

    public static void closeSession() {
        Log.d(TAG, "close session");
    }

    public static void upload() {
    }

    public static void tagScreen(String screen) {
        Log.d(TAG, "screen " + screen);
    }

    public static void tagEvent(String event, Map<String, String> attributes, long customerValueIncrease) {
        Log.d(TAG, "event " + event + " " + attributes);
    }

    public static void setCustomerId(String customerId) {
        Log.d(TAG, "customer " + customerId);
    }
}
