package com.samsung.concierge.diagnostic.data.util;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.net.wifi.WifiManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WifiDataUtilTest {

    @Test
    public void signalLevelsMapToLabelsAndOthersToEmpty() {
        assertEquals("No Signal", WifiDataUtil.getSignalStrength(0));
        assertEquals("Strong", WifiDataUtil.getSignalStrength(3));
        assertEquals("", WifiDataUtil.getSignalStrength(4));
    }

    @Test
    public void openSettingsAsksForWifiPickerWithRequestCodeOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WifiDataUtil.openSettings(activity);
        ShadowActivity.IntentForResult started = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(WifiManager.ACTION_PICK_WIFI_NETWORK, started.intent.getAction());
        assertEquals(1, started.requestCode);
    }
}
