/*
 * Builds one-shot system notifications. The title and body come from string resources in
 * NotifData, and an optional literal body overrides the resource text. The constructor sets the
 * icon, title and text. createNotif then sets title and text again from its own Context, attaches
 * click and delete broadcasts keyed by the type's request code, and marks the builder as used. The
 * NOTIF enum maps notification kinds both to NotificationType values and to PendingIntent request
 * codes.
 */
package com.samsung.concierge.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.support.v7.app.NotificationCompat;
import android.text.TextUtils;

import com.samsung.concierge.R;
import com.samsung.concierge.models.Device;
import com.samsung.concierge.receivers.ClickNotificationReceiver;
import com.samsung.concierge.receivers.DeleteNotificationReceiver;

/**
 * Notification builder that fills in title, text and click/delete intents from {@link NotifData}.
 */
public class MySamsungNotification extends NotificationCompat.Builder {
    /**
     * Set by the first createNotif call. After that, both overloads return null instead of
     * building a second Notification.
     */
    private boolean isCreated = false;
    /**
     * This default is always overwritten by the constructor. The data argument must be non-null
     * because the constructor reads its fields immediately.
     */
    private NotifData mData = new NotifData();
    public MySamsungNotification(Context baseContext, NotifData data) {
        super(baseContext);
        mData = data;
        // The resource text is loaded first and then replaced when stringContent is non-empty. For
        // example, content=R.string.lorem with stringContent "Disk full" shows "Disk full".
        String notificationContent = baseContext.getString(data.content);

        if (!TextUtils.isEmpty(data.stringContent)) {
            notificationContent = data.stringContent;
        }

        setSmallIcon(R.drawable.ic_stat_slid_logo);
        setContentTitle(baseContext.getString(data.header));
        setContentText(notificationContent);
        // BigTextStyle lets the same text expand past one line when the notification is opened.
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        setStyle(bigTextStyle.bigText(notificationContent));
    }

    /**
     * The title and text are rebuilt from the context passed in, but the intents and
     * PendingIntents still use the builder's stored mContext.
     */
    public Notification createNotif(Context context) {
        if (!isCreated()) {
            Intent clickIntent = new Intent(mContext, ClickNotificationReceiver.class);
            clickIntent.putExtra("notification_type_key", mData.type);
            Intent deleteIntent = new Intent(mContext, DeleteNotificationReceiver.class);
            setContentTitle(context.getString(mData.header));
            String notificationContent = context.getString(mData.content);

            if (!TextUtils.isEmpty(mData.stringContent)) {
                notificationContent = mData.stringContent;
            }

            setContentText(notificationContent);
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            setStyle(bigTextStyle.bigText(notificationContent));
            // The click and delete broadcasts share one request code but target different receiver
            // classes, so Android keeps them as separate PendingIntents. With flag 0, an existing
            // matching PendingIntent is reused with its original extras, because matching ignores
            // extras.
            setContentIntent(PendingIntent.getBroadcast(mContext, NOTIF.getRequestCode(mData.type), clickIntent, 0));
            setDeleteIntent(PendingIntent.getBroadcast(mContext, NOTIF.getRequestCode(mData.type), deleteIntent, 0));
            setAutoCancel(true);
            isCreated = true;
            return build();
        }
        return null;
    }

    /**
     * Same steps as the other overload, except the Device is also put into the click intent.
     */
    public Notification createNotif(Context context, Device device) {
        if (!isCreated()) {
            Intent clickIntent = new Intent(mContext, ClickNotificationReceiver.class);
            clickIntent.putExtra("Device", device);
            clickIntent.putExtra("notification_type_key", mData.type);
            Intent deleteIntent = new Intent(mContext, DeleteNotificationReceiver.class);
            setContentTitle(context.getString(mData.header));
            String notificationContent = context.getString(mData.content);

            if (!TextUtils.isEmpty(mData.stringContent)) {
                notificationContent = mData.stringContent;
            }

            setContentText(notificationContent);
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            setStyle(bigTextStyle.bigText(notificationContent));
            // FLAG_CANCEL_CURRENT discards any earlier PendingIntent with the same code and
            // receiver, so the new Device extra is delivered and the older notification's click
            // stops working. For example, two NOTIF_BATTERY_LOW notifications both use code 6.
            setContentIntent(PendingIntent.getBroadcast(mContext, NOTIF.getRequestCode(mData.type), clickIntent, PendingIntent.FLAG_CANCEL_CURRENT));
            setDeleteIntent(PendingIntent.getBroadcast(mContext, NOTIF.getRequestCode(mData.type), deleteIntent, 0));
            setAutoCancel(true);
            isCreated = true;
            return build();
        }
        return null;
    }

    public boolean isCreated() {
        return isCreated;
    }

    /**
     * Input for the builder. type must be set before createNotif, because getRequestCode switches
     * on it and a switch on a null enum throws NullPointerException.
     */
    public static class NotifData {
        public int header = R.string.lorem;
        public int content = R.string.lorem;
        public String stringContent = "";
        public Intent mActionIntentOnClick = new Intent(Settings.ACTION_SETTINGS);
        public NOTIF type = null;
    }

    public enum NOTIF {
        NOTIF_DISK_SPACE_LOW,
        NOTIF_UNKNOWN_SOURCES,
        NOTIF_LOCK_SCREEN_DISABLED,
        NOTIF_AUTO_BACKUP_DISABLED,
        NOTIF_AUTO_BACKUP_DISABLED_60,
        NOTIF_BATTERY_LOW,
        NOTIF_NOT_REGISTER,
        NOTIF_DISK_SPACE_LOW_90;

        /**
         * NOTIF_BATTERY_LOW has no case here, so it falls to ERROR.
         */
        public static NotificationType getRealmType(NOTIF notif) {
            NotificationType type;
            switch (notif) {
                case NOTIF_DISK_SPACE_LOW:
                    type = NotificationType.NOTIF_DISK_SPACE_LOW;
                    break;
                case NOTIF_UNKNOWN_SOURCES:
                    type = NotificationType.NOTIF_UNKNOWN_SOURCES;
                    break;
                case NOTIF_LOCK_SCREEN_DISABLED:
                    type = NotificationType.NOTIF_LOCK_SCREEN_DISABLED;
                    break;
                case NOTIF_AUTO_BACKUP_DISABLED:
                    type = NotificationType.NOTIF_AUTO_BACKUP_DISABLED;
                    break;
                case NOTIF_AUTO_BACKUP_DISABLED_60:
                    type = NotificationType.NOTIF_AUTO_BACKUP_DISABLED_60;
                    break;
                case NOTIF_DISK_SPACE_LOW_90:
                    type = NotificationType.NOTIF_DISK_SPACE_LOW_90;
                    break;
                case NOTIF_NOT_REGISTER:
                    type= NotificationType.REGISTER;
                    break;
                default:
                    type= NotificationType.ERROR;
            }
            return type;
        }

        /**
         * REGISTER maps back to NOTIF_NOT_REGISTER, and unmatched values such as ERROR map to
         * null. As a result, NOTIF_BATTERY_LOW goes to ERROR and then to null, so it does not
         * round-trip.
         */
        public static NOTIF fromRealmType(NotificationType notif) {
            NOTIF type;
            switch (notif) {
                case NOTIF_DISK_SPACE_LOW :
                    type = NOTIF_DISK_SPACE_LOW;
                    break;
                case NOTIF_UNKNOWN_SOURCES:
                    type = NOTIF_UNKNOWN_SOURCES;
                    break;
                case NOTIF_LOCK_SCREEN_DISABLED :
                    type = NOTIF_LOCK_SCREEN_DISABLED;
                    break;
                case NOTIF_AUTO_BACKUP_DISABLED :
                    type = NOTIF_AUTO_BACKUP_DISABLED;
                    break;
                case NOTIF_AUTO_BACKUP_DISABLED_60 :
                    type = NOTIF_AUTO_BACKUP_DISABLED_60;
                    break;
                case NOTIF_DISK_SPACE_LOW_90:
                    type = NOTIF_DISK_SPACE_LOW_90;
                    break;
                case REGISTER:
                    type = NOTIF_NOT_REGISTER;
                    break;
                default:
                    type = null;
            }
            return type;
        }

        /**
         * Each of the eight constants gets a distinct code from 1 to 8, not in declaration order:
         * NOTIF_AUTO_BACKUP_DISABLED_60 is 8 and NOTIF_DISK_SPACE_LOW_90 is 5. The default 0 is
         * reached only by a constant that has no case.
         */
        public static int getRequestCode(NOTIF notif) {
            int code;
            switch (notif) {
                case NOTIF_DISK_SPACE_LOW :
                    code = 1;
                    break;
                case NOTIF_UNKNOWN_SOURCES:
                    code = 2;
                    break;
                case NOTIF_LOCK_SCREEN_DISABLED :
                    code = 3;
                    break;
                case NOTIF_AUTO_BACKUP_DISABLED :
                    code = 4;
                    break;
                case NOTIF_AUTO_BACKUP_DISABLED_60 :
                    code = 8;
                    break;
                case NOTIF_DISK_SPACE_LOW_90 :
                    code = 5;
                    break;
                case NOTIF_BATTERY_LOW :
                    code = 6;
                    break;
                case NOTIF_NOT_REGISTER :
                    code = 7;
                    break;
                default:
                    code = 0;
            }
            return code;
        }
    }
}
