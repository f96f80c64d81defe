/*
 * Checks two Wi-Fi helpers: the mapping from signal level to the label shown on the Wi-Fi screen,
 * and the Wi-Fi settings picker that openSettings starts for a result from an activity.
 */
package com.samsung.concierge.diagnostic.data.util;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.net.wifi.WifiManager;

import com.samsung.concierge.diagnostic.domain.entities.WifiData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class WifiDataUtilTest {

    @Test
    public void fullSignalReadsStrongAndOthersMapToLabelsOrEmpty() {
        // Robolectric's WifiManager reports full signal by default.
        WifiData connected = new WifiData(2, ShadowWifiInfo.newInstance(), null);
        assertEquals("Strong", WifiDataUtil.getSignalStrength(connected.getSignalLevel()));
        assertEquals("No Signal", WifiDataUtil.getSignalStrength(0));
        // Level 4 has no label and maps to an empty string.
        assertEquals("", WifiDataUtil.getSignalStrength(4));
    }

    @Test
    public void openSettingsAsksForWifiPickerWithRequestCodeOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WifiDataUtil.openSettings(activity);
        // The picker is started for a result, so it is read from the activity's shadow together
        // with its request code.
        ShadowActivity.IntentForResult started = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(WifiManager.ACTION_PICK_WIFI_NETWORK, started.intent.getAction());
        assertEquals(1, started.requestCode);
    }
}
