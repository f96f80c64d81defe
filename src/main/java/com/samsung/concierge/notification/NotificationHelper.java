/*
 * Maps a NotificationType to the Intent to fire when that notification is tapped. Battery and
 * Smart Switch types get hand-built intents. Five NOTIF_ types are converted with
 * NOTIF.fromRealmType and borrow the click intent that NotificationFactory builds for them.
 */
package com.samsung.concierge.notification;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.samsung.concierge.R;
import com.samsung.concierge.activities.DetailActivity;

public class NotificationHelper {
    /**
     * Returns null for types without a case, for example REGISTER, the LOW_STORAGE_CLEANUP_ types,
     * ERROR, NOTIF_AUTO_BACKUP_DISABLED_60 and NOTIF_BATTERY_RUNNING_LOW. A null notificationType
     * throws NullPointerException at the switch.
     */
    public static Intent getIntent(Context context, NotificationType notificationType) {
        Intent notificationIntent = null;
        switch (notificationType) {
            case SMART_SWITCH:
                // Extras carry a literal toolbar title, drawable and string resource ids, and
                // under install_link a package name rather than a URL.
                notificationIntent = new Intent(context, DetailActivity.class);
                notificationIntent.putExtra("toolbar_title", "Smart Switch");
                notificationIntent.putExtra("image", R.drawable.smart_switch);
                notificationIntent.putExtra("body_title", R.string.smart_switch_data_transfer);
                notificationIntent.putExtra("body_text", R.string.smart_switch_backup_app);
                notificationIntent.putExtra("install_text", R.string.download);
                notificationIntent.putExtra("install_link", "com.sec.android.easyMover");
                break;
            case LOW_BATTERY_BRIGHTNESS:
                notificationIntent = new Intent();
                // Action given as a raw string with no component, so resolution is left to
                // whatever handles it on the device.
                notificationIntent.setAction("android.intent.action.SHOW_BRIGHTNESS_DIALOG");
                break;
            case LOW_BATTERY_GPS:
                notificationIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                break;
            case LOW_BATTERY_POWERSAVING:
                notificationIntent = new Intent(Intent.ACTION_MAIN);
                // Explicit component naming a specific activity inside com.samsung.android.sm.
                notificationIntent.setComponent(new ComponentName(
                                "com.samsung.android.sm",
                                "com.samsung.android.sm.ui.battery.BatteryActivity"
                        )
                );
                break;
            case LOW_BATTERY_SMARTMANAGER:
                notificationIntent = new Intent(Intent.ACTION_POWER_USAGE_SUMMARY);
                break;
            // Get intent from notification factory
            case NOTIF_UNKNOWN_SOURCES:
            case NOTIF_LOCK_SCREEN_DISABLED:
            case NOTIF_DISK_SPACE_LOW:
            case NOTIF_AUTO_BACKUP_DISABLED:
            case NOTIF_DISK_SPACE_LOW_90:
                // Builds a full NotifData only to read its intent. For the disk-space types this
                // also runs the package checks; if the data is null, the result stays null.
                MySamsungNotification.NotifData data = NotificationFactory.getInstance().createNotifData(context, MySamsungNotification.NOTIF.fromRealmType(notificationType));
                if (data != null) {
                    notificationIntent = data.mActionIntentOnClick;
                }
                break;
            default:
                break;
        }
        return notificationIntent;
    }
}
