/*
 * Holds two Wi-Fi helpers: one turns a 0 to 3 signal level into a fixed English label, and the
 * other opens the system Wi-Fi network picker.
 */
package com.samsung.concierge.diagnostic.data.util;

import android.app.Activity;
import android.content.Intent;
import android.net.wifi.WifiManager;

public class WifiDataUtil {

    public static String getSignalStrength(int level) {
        String signalStrength;
        switch (level) {
            case 0:
                signalStrength = "No Signal";
                break;
            case 1:
                signalStrength = "Weak";
                break;
            case 2:
                signalStrength = "Moderate";
                break;
            case 3:
                signalStrength = "Strong";
                break;
            default:
                // Levels outside 0 to 3 get an empty string rather than a label.
                signalStrength = "";
        }
        return signalStrength;
    }

    public static void openSettings(Activity mActivity) {
        Intent enableWifiIntent = new Intent(WifiManager.ACTION_PICK_WIFI_NETWORK);
        // Request code 1 comes back to the activity in onActivityResult when the picker closes.
        mActivity.startActivityForResult(enableWifiIntent, 1);
    }
}
