/*
 * Answers whether a network is usable, reading a test flag instead of the system state when the
 * app runs under unit tests.
 */
package com.samsung.concierge.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.samsung.concierge.ConciergeApplication;

public class NetworkUtil {

    public static boolean isNetworkAvailable(Context context) {
        ConciergeApplication app = (ConciergeApplication) context.getApplicationContext();
        // Under unit tests the offline flag from UnitTestUtils decides, so tests can simulate
        // having no network.
        if (app.isInUnitTests()) {
            return !UnitTestUtils.getInstance().isOffline();
        }
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // No active network yields null and counts as offline, while a network that is still
        // connecting counts as available.
        if (networkInfo == null) {
            return false;
        }
        return networkInfo.isConnectedOrConnecting();
    }
}
