/*
 * Records one notification: creation time, read flag, device serial, its NotificationType stored
 * as an ordinal, an external flag and an Intent. It extends DbFlow's BaseModel. One constructor
 * builds the Intent through NotificationHelper and takes the serial from DeviceUtil; the other
 * takes both from the caller. New notifications always start unread and stamped with the current
 * time.
 */
package com.samsung.concierge.models;

import android.content.Context;
import android.content.Intent;

import com.raizlabs.android.dbflow.structure.BaseModel;
import com.samsung.concierge.notification.NotificationHelper;
import com.samsung.concierge.notification.NotificationType;
import com.samsung.concierge.util.DeviceUtil;

public class Notification extends BaseModel {

    public long timeStamp;

    public boolean isRead;

    public String deviceSerial;

    public int intNotificationType;

    private boolean external;

    /**
     * The Intent is marked transient.
     */
    private transient Intent intent;

    /**
     * Leaves every field at its default: timeStamp 0, unread, null serial and intent, and type
     * ordinal 0.
     */
    public Notification() {
    }

    public Notification(Context context, NotificationType notificationType) {
        isRead = false;
        deviceSerial = DeviceUtil.getSerial();
        // Only the ordinal is stored, so reordering the NotificationType constants changes what
        // stored values mean.
        intNotificationType = notificationType.ordinal();
        // Notifications made through this constructor are always external.
        external = true;
        this.intent = NotificationHelper.getIntent(context, notificationType);
        // Milliseconds since the epoch, taken when the object is built.
        this.timeStamp = System.currentTimeMillis();
    }

    /**
     * Unlike the context-based constructor, the caller supplies the intent, the serial and the
     * external flag.
     */
    public Notification(NotificationType notificationType,
                        Intent intent,
                        String deviceSerial,
                        boolean external) {
        this.timeStamp = System.currentTimeMillis();
        this.isRead = false;
        this.intNotificationType = notificationType.ordinal();
        this.intent = intent;
        this.deviceSerial = deviceSerial;
        this.external = external;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public Intent getIntent() {
        return intent;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public int getIntNotificationType() {
        return intNotificationType;
    }

    public void setIntNotificationType(int intNotificationType) {
        this.intNotificationType = intNotificationType;
    }

    public boolean isExternal() {
        return external;
    }

    public void setExternal(boolean external) {
        this.external = external;
    }
}
