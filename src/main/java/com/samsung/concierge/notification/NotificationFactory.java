/*
 * Builds the data behind each device-health notification and turns it into an Android
 * Notification. For each NOTIF type, createNotifData picks header and content string resources and
 * a click intent. For the disk-space types, the click intent depends on which helper apps are
 * installed and enabled. Both createNotif overloads wrap that data in a MySamsungNotification and
 * build it. Both also bump a shared static counter before checking whether the type was supported.
 */
package com.samsung.concierge.notification;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.samsung.concierge.R;
import com.samsung.concierge.models.Device;
import com.samsung.concierge.util.CommonUtils;
import com.samsung.concierge.util.MySamsungUtil;

public class NotificationFactory {

    /**
     * Lazily created singleton; getInstance creates it on the first call and returns the same
     * instance afterwards.
     */
    private static NotificationFactory mNotificationFactory;

    /**
     * Shared across all callers. Both createNotif overloads increment it before their null check,
     * so calls that end in an exception are counted too.
     */
    private static int mNotifCounter = 0;

    public static void increaseNotifCounter()
    {
        mNotifCounter++;
    }

    private NotificationFactory() {
    }

    public static NotificationFactory getInstance() {
        if (null == mNotificationFactory) {
            mNotificationFactory = new NotificationFactory();
        }
        return mNotificationFactory;
    }

    /**
     * Returns null for a null type and for any type that reaches the default case.
     * NOTIF_AUTO_BACKUP_DISABLED and NOTIF_AUTO_BACKUP_DISABLED_60 yield identical data apart from
     * the stored type.
     */
    public MySamsungNotification.NotifData createNotifData(Context context, MySamsungNotification.NOTIF type) {
        MySamsungNotification.NotifData mNotif = null;
        if (null == type) {
            return mNotif;
        }

        mNotif = new MySamsungNotification.NotifData();
        mNotif.type = type;
        switch (type) {

            case NOTIF_UNKNOWN_SOURCES:
                mNotif.header = R.string.unknown_source_title;
                mNotif.content = R.string.unknown_source_content;
                mNotif.mActionIntentOnClick = new Intent(Settings.ACTION_SECURITY_SETTINGS);
                break;

            case NOTIF_LOCK_SCREEN_DISABLED:
                mNotif.header = R.string.lock_screen_disabled_title;
                mNotif.content = R.string.lock_screen_disabled_content;
                mNotif.mActionIntentOnClick = new Intent(Settings.ACTION_SETTINGS);
                break;

            case NOTIF_DISK_SPACE_LOW:
                mNotif.header = R.string.disk_space_low_title;
                // Only the header is set here; attachLowDiskSpaceDetails fills in both the content
                // and the click intent according to which apps are present.
                attachLowDiskSpaceDetails(context, mNotif);
                break;

            case NOTIF_AUTO_BACKUP_DISABLED:
            case NOTIF_AUTO_BACKUP_DISABLED_60:
                mNotif.header = R.string.automatic_backup_disabled_title;
                mNotif.content = R.string.automatic_backup_disabled_content;
                mNotif.mActionIntentOnClick = new Intent(Settings.ACTION_PRIVACY_SETTINGS);
                break;

            case NOTIF_DISK_SPACE_LOW_90:
                mNotif.header = R.string.disk_space_low_title;
                // attachOneDrive sets the click intent as a side effect and returns the content
                // resource stored here.
                mNotif.content = attachOneDrive(context, mNotif);
                break;

            case NOTIF_BATTERY_LOW:
                mNotif.header = R.string.battery_running_low_title;
                // The content holds the title resource. attachBatteryLow then sets stringContent
                // to a computed message and assigns the same header again.
                mNotif.content = R.string.battery_running_low_title;
                mNotif.mActionIntentOnClick = new Intent(Settings.ACTION_SETTINGS);
                attachBatteryLow(context, mNotif);
                break;

            case NOTIF_NOT_REGISTER:
                mNotif.header=R.string.no_registered_title;
                mNotif.content=R.string.no_registered_content;
                // A bare Intent with no action, data or component.
                mNotif.mActionIntentOnClick=new Intent();
                break;

            default:
                // Unhandled types are nulled so that they behave like a null type for callers.
                mNotif = null;
                break;

        }
        return mNotif;
    }

    /**
     * The counter is incremented whether or not data was built. A null from createNotifData
     * becomes EXCEPTION_NULL_NOTIF instead of a null return.
     */
    public Notification createNotif(Context context, MySamsungNotification.NOTIF type) throws MySamsungNotificationException {
        MySamsungNotification.NotifData data = createNotifData(context, type);
        MySamsungNotification mNotif = null;
        if (null != data)
        {
            mNotif = new MySamsungNotification(context, data);
        }
        increaseNotifCounter();
        if (null == mNotif)
        {
            throw new MySamsungNotificationException(MySamsungNotificationException.NotifExcept.EXCEPTION_NULL_NOTIF);
        }
        return mNotif.createNotif(context);
    }

    /**
     * Same flow as the two-argument overload, except that the device is passed on to
     * MySamsungNotification.createNotif.
     */
    public Notification createNotif(Context context, MySamsungNotification.NOTIF type, Device device) throws MySamsungNotificationException {
        MySamsungNotification.NotifData data = createNotifData(context, type);
        MySamsungNotification mNotif = null;
        if (null != data)
        {
            mNotif = new MySamsungNotification(context, data);
        }
        increaseNotifCounter();
        if (null == mNotif)
        {
            throw new MySamsungNotificationException(MySamsungNotificationException.NotifExcept.EXCEPTION_NULL_NOTIF);
        }
        return mNotif.createNotif(context, device);
    }

    /**
     * If com.samsung.android.sm is installed, the click target is its launch intent when the app
     * is enabled, or getIntentForDisabled when it is disabled. A null result falls back to
     * CommonUtils.getSmartManagerIntent. Either way the content is disk_space_low_content. If the
     * package is not installed, attachOneDrive decides both the intent and the text.
     */
    private void attachLowDiskSpaceDetails(Context context, MySamsungNotification.NotifData notifData) {
        int notifMessage;
        if (MySamsungUtil.isAppInstalled(context, "com.samsung.android.sm")) {
            Intent smIntent;

            if (MySamsungUtil.isAppEnabled(context, "com.samsung.android.sm")) {
                smIntent = context.getPackageManager().getLaunchIntentForPackage("com.samsung.android.sm");
            } else {
                smIntent = MySamsungUtil.getIntentForDisabled("com.samsung.android.sm");
            }

            // Both branches set the same message; only where the click intent comes from differs.
            if (null == smIntent) {
                notifMessage = R.string.disk_space_low_content;
                smIntent = CommonUtils.getSmartManagerIntent(context);
                notifData.mActionIntentOnClick = smIntent;
            } else {
                notifMessage = R.string.disk_space_low_content;
                notifData.mActionIntentOnClick = smIntent;
            }
        } else {
            notifMessage = attachOneDrive(context, notifData);
        }

        notifData.content = notifMessage;
    }

    /**
     * Adds a runtime-built message in stringContent alongside the integer content resource that
     * the caller has already set.
     */
    private void attachBatteryLow(Context context, MySamsungNotification.NotifData notifData) {
        notifData.header = R.string.battery_running_low_title;


        notifData.stringContent = CommonUtils.batteryNotificationMessage(context,true);

    }

    /**
     * Always returns disk_space_low_content_no_cleaner_10gb. The click intent is the OneDrive
     * launch intent when the app is enabled, or getIntentForDisabled when it is disabled. It falls
     * back to a Play Store page view when that intent is null or the package is not installed.
     */
    private int attachOneDrive(Context context, MySamsungNotification.NotifData mNotif) {
        int notifMessage = R.string.disk_space_low_content_no_cleaner_10gb;

        if (MySamsungUtil.isAppInstalled(context, "com.microsoft.skydrive")) {
            Intent driveIntent;
            if (MySamsungUtil.isAppEnabled(context, "com.microsoft.skydrive")) {
                driveIntent = context.getPackageManager().getLaunchIntentForPackage("com.microsoft.skydrive");
            } else {
                driveIntent = MySamsungUtil.getIntentForDisabled("com.microsoft.skydrive");
            }

            if (null == driveIntent) {
                // No launch intent available, open the Play Store page instead
                driveIntent = new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.microsoft.skydrive"));
            }
            mNotif.mActionIntentOnClick = driveIntent;
        } else {
            mNotif.mActionIntentOnClick = new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.microsoft.skydrive"));
        }
        return notifMessage;
    }

}
