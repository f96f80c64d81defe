/*
 * Runs the lock screen and disk space services directly with Robolectric and advances the main
 * looper's clock to drive their minute-by-minute polling. A stored timestamp in the app's shared
 * preferences is set a day (86,400,000 ms) back to make each check due. Results are read from the
 * shadow notification manager, from MySamsungUtil.countAlert and from the broadcasts the app sent.
 * Only FreshPreferences is used as a rule, with no backend.
 */
package com.samsung.concierge.devices.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Looper;

import com.samsung.concierge.devices.mydevice.MyDeviceActivityTest;
import com.samsung.concierge.notification.NotificationType;
import com.samsung.concierge.util.MySamsungUtil;
import com.samsung.concierge.util.PreferencesUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.time.Duration;

/** The device checks that boot starts (ReceiversTest), here the lock screen and low storage checks on their own. */
@RunWith(RobolectricTestRunner.class)
public class HealthChecksTest {

    @Rule
    public final MyDeviceActivityTest.FreshPreferences mPreferences = new MyDeviceActivityTest.FreshPreferences();

    @Test
    public void aDayWithoutAScreenLockPostsTheNoticeOnceAndListsItsAlert() {
        Application app = RuntimeEnvironment.getApplication();
        // A signed-in user is stored first: public user id, auth token and the logged-in flag.
        PreferencesUtil.getInstance().putPublicUserId("user-1");
        PreferencesUtil.getInstance().putAuthToken("token-1");
        PreferencesUtil.getInstance().putBooleanWithUserId("is_logged_in", true);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // startCommand is given flags 0 and start id 1.
        Robolectric.buildService(LockScreenService.class).create().startCommand(0, 1);

        // the check polls every minute; nothing before a day has passed since the app's first launch
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        // After two minutes with the timestamp still unchanged, nothing has been posted under the
        // notice's id 54253.
        assertNull(shadowOf(notifications).getNotification(54253));
        app.getSharedPreferences("MySamsungSharedPreference", Context.MODE_PRIVATE).edit()
                .putLong("SharedPreferenceTimeLockScreen", System.currentTimeMillis() - 86400000L).commit();
        // One more minute of polling, now with the timestamp a day back, posts the notice.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertEquals("No screen lock", shadowOf(shadowOf(notifications).getNotification(54253)).getContentTitle().toString());
        assertTrue(MySamsungUtil.countAlert(app).containsValue(NotificationType.NOTIF_LOCK_SCREEN_DISABLED));

        // shown once: a day later nothing comes again
        notifications.cancelAll();
        app.getSharedPreferences("MySamsungSharedPreference", Context.MODE_PRIVATE).edit()
                .putLong("SharedPreferenceTimeLockScreen", System.currentTimeMillis() - 86400000L).commit();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }

    @Test
    public void lowStorageIsToldAgainAfterSpaceWasFreed() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences("MySamsungSharedPreference", Context.MODE_PRIVATE);
        // 64 GB of 4 KB blocks, a fifth of it free
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 16777216, 3355443, 3355443);
        Robolectric.buildService(com.samsung.concierge.services.DiskSpaceService.class).create().startCommand(0, 1);
        prefs.edit().putLong("SharedPreferenceTimeDiskStorage", System.currentTimeMillis() - 86400000L).commit();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertEquals(1, lowStorageNotices(app));

        // half of it freed for a minute, then low again a day later
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 16777216, 8388608, 8388608);
        // One minute of polling with half the storage free, then the low figures return with the
        // timestamp a day back; the count reaching 2 shows that the freed space allowed a second
        // notice.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 16777216, 3355443, 3355443);
        prefs.edit().putLong("SharedPreferenceTimeDiskStorage", System.currentTimeMillis() - 86400000L).commit();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertEquals(2, lowStorageNotices(app));
    }

    /**
     * Counts every LOW_STORAGE_SPACE broadcast sent so far in the test, so the total only grows,
     * which is why the second check expects 2.
     */
    private static long lowStorageNotices(Application app) {
        return shadowOf(app).getBroadcastIntents().stream()
                .filter(intent -> "mysamsung.sec.serialnumber.LOW_STORAGE_SPACE".equals(intent.getAction())).count();
    }
}
