/*
 * Sends real broadcasts to the app under Robolectric and checks what its receivers do. Boot starts
 * the diagnostic checker services, battery and power intents update the stored level and the
 * charging flag, and a low storage broadcast posts a notification whose click and delete are
 * tracked. Each test first calls Services.forgetEarlierApp, while the backend rule is shared by
 * the whole class. Every broadcast is followed by idling the main looper, so the receivers run
 * before the assertions read their effects.
 */
package com.samsung.concierge.receivers;

import static com.samsung.concierge.services.Services.app;
import static com.samsung.concierge.services.Services.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.BatteryManager;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.samsung.concierge.devices.services.BackupService;
import com.samsung.concierge.devices.services.DiskSpaceService;
import com.samsung.concierge.devices.services.LockScreenService;
import com.samsung.concierge.devices.services.UnknownSourcesService;
import com.samsung.concierge.notification.MySamsungNotification.NOTIF;
import com.samsung.concierge.notification.NotificationFactory;
import com.samsung.concierge.receivers.onboarding.BootReceiver;
import com.samsung.concierge.services.Services;
import com.samsung.concierge.util.DeviceUtil;
import com.samsung.concierge.util.PreferencesUtil;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import backend.BackendRule;

/** Broadcasts the system and the app send: boot, battery, low storage, notification click and delete. */
@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {

    @ClassRule
    public static final BackendRule sBackend = new BackendRule();

    @Before
    public void newApp() throws Exception {
        Services.forgetEarlierApp();
    }

    @Test
    public void bootStartsTheDiagnosticCheckers() {
        // Sets the diagnostic service preference with commit, so it is written before the boot
        // broadcast is sent.
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putBoolean("pref_diagnostic_service", true).commit();
        List<String> receivers = new ArrayList<>();
        // Asks the package manager which receivers are registered for boot, so a missing manifest
        // entry fails here rather than later as a missing service.
        for (ResolveInfo info : app().getPackageManager().queryBroadcastReceivers(new Intent(Intent.ACTION_BOOT_COMPLETED), 0)) {
            receivers.add(info.activityInfo.name);
        }
        assertTrue(receivers.contains(BootCompleteReceiver.class.getName()));
        assertTrue(receivers.contains(BootReceiver.class.getName()));
        // Drains any services started before the broadcast, so the list taken afterwards holds
        // only those the boot broadcast caused.
        startedServices();

        app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();

        List<String> started = startedServices();
        for (Class<?> checker : new Class<?>[]{BackupService.class, DiskSpaceService.class,
                UnknownSourcesService.class, LockScreenService.class}) {
            assertTrue(checker.getSimpleName(), started.contains(checker.getName()));
        }
    }

    /**
     * Takes every entry off the application's queue of started services and returns their class
     * names in order, leaving the queue empty.
     */
    private static List<String> startedServices() {
        List<String> names = new ArrayList<>();
        Intent next;
        while ((next = shadowOf(app()).getNextStartedService()) != null) {
            names.add(next.getComponent().getClassName());
        }
        return names;
    }

    @Test
    public void batteryBroadcastsSetTheLevelAndTheChargingFlag() {
        // The app class listens for battery changes; the manifest for the charger.
        app().sendBroadcast(battery(BatteryManager.BATTERY_STATUS_DISCHARGING, 40));
        shadowOf(Looper.getMainLooper()).idle();
        // Level 40 on a scale of 100 while discharging is expected to be stored as 40, with the
        // charging flag off.
        assertFalse(DeviceUtil.isDeviceCharging());
        assertEquals(40, PreferencesUtil.getInstance().getInt("battery_level", -1));

        // The power connected intent alone must turn the charging flag on, with no battery intent
        // sent.
        app().sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(DeviceUtil.isDeviceCharging());
    }

    @Test
    public void chargingResetsTheLevelBaseline() {
        app().sendBroadcast(battery(BatteryManager.BATTERY_STATUS_CHARGING, 40));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(DeviceUtil.isDeviceCharging());
        // With the status charging, the stored level is expected to be 50 rather than the 40 sent.
        assertEquals(50, PreferencesUtil.getInstance().getInt("battery_level", -1));
    }

    /**
     * Builds a battery changed intent with the scale fixed at 100, so the level given is a
     * percentage.
     */
    private static Intent battery(int status, int level) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, status)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100);
    }

    @Test
    public void lowStorageNotificationOpensItsScreenAndIsTracked() throws Exception {
        // Signs in against the shared backend first; the log is then cleared so the tracking
        // checks see only events from this test.
        signIn(sBackend.server());
        ShadowLog.clear();

        // What the disk space checker broadcasts.
        app().sendBroadcast(new Intent("mysamsung.sec.serialnumber.LOW_STORAGE_SPACE")
                .putExtra("MySamsungStorageSpace", NOTIF.NOTIF_DISK_SPACE_LOW));
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up under the id the app posts it with; null means the
        // broadcast posted nothing.
        Notification notification = shadowOf(manager).getNotification(54251);
        assertNotNull(notification);

        // Sending the content intent stands for a tap on the notification; it should open a screen
        // and log a completed event.
        notification.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app()).getNextStartedActivity();
        assertNotNull(opened);
        // The expected action comes from NotificationFactory for the same type, so the test
        // follows that mapping rather than a fixed string.
        assertEquals(NotificationFactory.getInstance().createNotifData(app(), NOTIF.NOTIF_DISK_SPACE_LOW)
                .mActionIntentOnClick.getAction(), opened.getAction());
        assertTrue(tracked("Completed"));

        // Sending the delete intent stands for the notification being dismissed, which should log
        // a skipped event.
        notification.deleteIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tracked("Skipped"));
    }

    /**
     * Scans the log lines written under the given tag for a Self Diagnostics event that mentions
     * the state, returning true on the first match and false when none does.
     */
    private static boolean tracked(String state) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Localytics")) {
            if (item.msg.startsWith("event Self Diagnostics") && item.msg.contains(state)) {
                return true;
            }
        }
        return false;
    }
}
