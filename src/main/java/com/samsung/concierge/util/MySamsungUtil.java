/*
 * Helpers for device alerts: posting notifications, probing installed packages, storage, lock
 * screen and unknown-sources settings, and tracking pending alerts through PreferencesUtil flags.
 * showNotif and showNotifForDevice build a notification through NotificationFactory, record it in
 * NotificationsStore and post it to the system only for a logged-in user. countAlert reads the
 * preference flags to list pending alerts, and updateAlertSharePrefs clears the flags for a
 * dismissed alert so later countAlert calls leave it out. Instance methods are reached through the
 * eagerly created object returned by getInstance.
 */
package com.samsung.concierge.util;

import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.admin.DevicePolicyManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;

import com.samsung.concierge.data.realm.NotificationsStore;
import com.samsung.concierge.models.Device;
import com.samsung.concierge.notification.MySamsungNotification;
import com.samsung.concierge.notification.MySamsungNotificationException;
import com.samsung.concierge.notification.NotificationFactory;
import com.samsung.concierge.notification.NotificationType;

import java.util.LinkedHashMap;

public class MySamsungUtil {

    /**
     * Created at class load; it is package-private and non-final, so code in this package can
     * replace it.
     */
    static MySamsungUtil sInstance = new MySamsungUtil();

    public static MySamsungUtil getInstance() {
        return sInstance;
    }

    MySamsungUtil() {
    }

    public void showNotif(Context context, MySamsungNotification.NOTIF notif, int notificationId) {
        NotificationFactory mNotifFactory = NotificationFactory.getInstance();

        try {

            // A null result skips storing and posting; a MySamsungNotificationException is printed
            // and swallowed, while other exceptions propagate.
            Notification notification = mNotifFactory.createNotif(context, notif);

            if (notification != null) {
                NotificationsStore notificationStore = new NotificationsStore();
                NotificationType type = MySamsungNotification.NOTIF.getRealmType(notif);
                com.samsung.concierge.models.Notification notificationRealm = new com.samsung.concierge.models.Notification(context, type);

                // Clears this type's stored entries, keyed by ordinal, before saving the new
                // record.
                notificationStore.removeNotificationType(type.ordinal());
                notificationStore.saveNotification(notificationRealm);

                // The stored record is kept even for logged-out users, and only the system
                // notification is withheld; posting again with the same id replaces the earlier
                // notification.
                if (PreferencesUtil.getInstance().isUserLoggedIn()) {
                    NotificationManager mNotifManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    mNotifManager.notify(notificationId, notification);
                }
            }
        } catch (MySamsungNotificationException e) {
            e.printStackTrace();
        }
    }

    public void showNotifForDevice(Context context, MySamsungNotification.NOTIF notif, int notificationId, Device device) {
        NotificationFactory mNotifFactory = NotificationFactory.getInstance();
        Notification notification;
        // A null context makes the call do nothing.
        if (context != null) {
            try {
                notification = mNotifFactory.createNotif(context, notif, device);

                if (notification != null) {
                    NotificationsStore notificationStore = new NotificationsStore();
                    NotificationType type = MySamsungNotification.NOTIF.getRealmType(notif);
                    com.samsung.concierge.models.Notification notificationRealm = new com.samsung.concierge.models.Notification(context, type);

                    notificationStore.removeNotificationType(type.ordinal());
                    notificationStore.saveNotification(notificationRealm);

                    if (PreferencesUtil.getInstance().isUserLoggedIn()) {
                        NotificationManager mNotifManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                        mNotifManager.notify(notificationId, notification);
                    }
                }
            } catch (MySamsungNotificationException e) {
                e.printStackTrace();
            }
        }
    }

    // TODO Abstract to diff util class.
    public static boolean isAppInstalled(Context context, String uri) {
        PackageManager pm = context.getPackageManager();
        boolean appInstalled;
        try {
            // getApplicationInfo throws when the package is absent, and any exception is read as
            // not installed.
            pm.getApplicationInfo(uri, PackageManager.GET_META_DATA);
            appInstalled = true;
        } catch (Exception e) {
            appInstalled = false;
        }
        return appInstalled;
    }

    // TODO Abstract to diff util class.
    public static boolean isAppEnabled(Context context, String app) {
        if (context.getPackageManager() != null) {
            try {
                ApplicationInfo appToCheck = context.getPackageManager().getApplicationInfo(app, 0);
                // An installed but disabled package returns false here; a missing one is caught
                // below.
                return appToCheck.enabled;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    // TODO Abstract to diff util class.
    public static double getDiskStorageRemain() {
        // Sizes come from the data partition, as block counts times block size kept in longs.
        StatFs stat = new StatFs(Environment.getDataDirectory().getAbsolutePath());
        long blockSize = stat.getBlockSizeLong();
        long sdTotalSize = stat.getBlockCountLong() * blockSize;
        long sdAvailSize = stat.getAvailableBlocksLong() * blockSize;

        // Round the total size up to the next power of two in GB
        double power = 0;
        double convertedUnit = Math.pow(2d, power);
        long gigabyte = 1024L * 1024 * 1024;
        double totalInGB = (double) sdTotalSize / gigabyte;
        // Example: 58 GB total steps the unit through 1, 2, 4 and so on up to 64; with 16 GB
        // available the result is 16 / 64 * 100 = 25. A total under 1 GB leaves the unit at 1.
        while (convertedUnit < totalInGB) {
            power++;
            convertedUnit = Math.pow(2d, power);
        }
        return ((double) sdAvailSize / gigabyte / convertedUnit) * 100;
    }

    public boolean isUnknownSourcesEnabled(ContentResolver mContentResolve) {
        // A missing setting reads as 0, so its absence counts as disabled.
        return Settings.Secure.getInt(mContentResolve, "install_non_market_apps", 0) == 1;
    }

    public boolean isLockScreenActivated(Context context) {
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);

        // API 23 and up ask isDeviceSecure directly; older versions need a secure keyguard and an
        // available DevicePolicyManager service.
        if (Build.VERSION.SDK_INT >= 23) {
            return km.isDeviceSecure();
        } else {
            if (km.isKeyguardSecure()) {
                DevicePolicyManager devicePolicyManager = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
                return devicePolicyManager != null;
            }
            return false;
        }

    }

    public static Intent getIntentForDisabled(String appname) {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The package: URI makes the settings screen open the details page of that package.
        Uri uri = Uri.parse("package:" + appname);
        intent.setData(uri);
        return intent;
    }

    public static LinkedHashMap<String, NotificationType> countAlert(Context context) {
        // LinkedHashMap keeps insertion order, so alerts come out in the order checked below, each
        // keyed by its type name.
        LinkedHashMap<String, NotificationType> alertListMap = new LinkedHashMap<>();
        if (PreferencesUtil.getInstance().isShown("SharedPrefIsLockScreenShown") && !PreferencesUtil.getInstance().isShown("SharedPrefLockScreenRemoved")) {
            alertListMap.put(NotificationType.NOTIF_LOCK_SCREEN_DISABLED.toString(), NotificationType.NOTIF_LOCK_SCREEN_DISABLED);
        }

        if (PreferencesUtil.getInstance().isShown("SharedPrefIsUnknownSourceShown") && !PreferencesUtil.getInstance().isShown("SharedPrefIsUnknownSourceRemoved")) {
            alertListMap.put(NotificationType.NOTIF_UNKNOWN_SOURCES.toString(), NotificationType.NOTIF_UNKNOWN_SOURCES);
        }

        // The registration alert needs its shown flag and a false registered flag.
        if (PreferencesUtil.getInstance().isShown("SharedPrefIsDeviceRegisteredShown", true)) {
            if (!PreferencesUtil.getInstance().getBoolean("SharedPrefIsDeviceRegistered")) {
                alertListMap.put(NotificationType.REGISTER.toString(), NotificationType.REGISTER);
            }
        }

        if (PreferencesUtil.getInstance().isShown("MySamsungDiskStorageLowMemPro30")) {
            // Each disk alert is listed only when its named package is both installed and enabled.
            if (isAppInstalled(context, "com.samsung.android.sm")) {
                if (isAppEnabled(context, "com.samsung.android.sm")) {
                    alertListMap.put(NotificationType.NOTIF_DISK_SPACE_LOW.toString(), NotificationType.NOTIF_DISK_SPACE_LOW);
                }
            }
        }

        if (PreferencesUtil.getInstance().isShown("MySamsungDiskStorageLowMemPro10")) {
            if (isAppInstalled(context, "com.microsoft.skydrive")) {
                if (isAppEnabled(context, "com.microsoft.skydrive")) {
                    alertListMap.put(NotificationType.NOTIF_DISK_SPACE_LOW_90.toString(), NotificationType.NOTIF_DISK_SPACE_LOW_90);
                }
            }
        }

        if (PreferencesUtil.getInstance().isShown("SharedPrefIsBackupShown_30")) {
            alertListMap.put(NotificationType.NOTIF_AUTO_BACKUP_DISABLED.toString(), NotificationType.NOTIF_AUTO_BACKUP_DISABLED);
        }
        if (PreferencesUtil.getInstance().isShown("SharedPrefIsBackupShown_60")) {
            // Stored under the NOTIF_AUTO_BACKUP_DISABLED key, so when both backup flags are set
            // the 60 type replaces the earlier value in the same map position.
            alertListMap.put(NotificationType.NOTIF_AUTO_BACKUP_DISABLED.toString(), NotificationType.NOTIF_AUTO_BACKUP_DISABLED_60);
        }
        if (PreferencesUtil.getInstance().isShown("MySamsungBatteryLow")) {
            alertListMap.put(NotificationType.NOTIF_BATTERY_RUNNING_LOW.toString(), NotificationType.NOTIF_BATTERY_RUNNING_LOW);
        }

        return alertListMap;
    }

    /**
     * Clears the flag that countAlert lists each alert by; lock screen and unknown sources also
     * set the removed flag that countAlert checks, and both disk cases set one shared removed
     * flag.
     */
    public static void updateAlertSharePrefs(NotificationType notificationType) {
        switch (notificationType) {
            case NOTIF_LOCK_SCREEN_DISABLED:
                PreferencesUtil.getInstance().setShown("SharedPrefIsLockScreenShown", false);
                PreferencesUtil.getInstance().setShown("SharedPrefLockScreenRemoved", true);
                break;
            case NOTIF_UNKNOWN_SOURCES:
                PreferencesUtil.getInstance().setShown("SharedPrefIsUnknownSourceShown", false);
                PreferencesUtil.getInstance().setShown("SharedPrefIsUnknownSourceRemoved", true);
                break;
            case NOTIF_DISK_SPACE_LOW:
                PreferencesUtil.getInstance().setShown("MySamsungDiskStorageLowMemPro30", false);
                PreferencesUtil.getInstance().setShown("MySamsungDiskStorageLowMemProRemoved", true);
                break;
            case NOTIF_DISK_SPACE_LOW_90:
                PreferencesUtil.getInstance().setShown("MySamsungDiskStorageLowMemPro10", false);
                PreferencesUtil.getInstance().setShown("MySamsungDiskStorageLowMemProRemoved", true);
                break;
            case NOTIF_AUTO_BACKUP_DISABLED:
                PreferencesUtil.getInstance().setShown("SharedPrefIsBackupShown_30", false);
                break;
            case NOTIF_AUTO_BACKUP_DISABLED_60:
                PreferencesUtil.getInstance().setShown("SharedPrefIsBackupShown_60", false);
                break;
            case NOTIF_BATTERY_RUNNING_LOW:
                PreferencesUtil.getInstance().setShown("MySamsungBatteryLow", false);
                break;
            case REGISTER:
                PreferencesUtil.getInstance().setShown("SharedPrefIsDeviceRegisteredShown", false);
                break;
            // Other types have no flag and are ignored.
            default:
                break;
        }
    }
}
