/*
 * Turns the low-storage broadcast into a user notification. The notification type is chosen from
 * the NOTIF value carried in the intent.
 */
package com.samsung.concierge.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.samsung.concierge.notification.MySamsungNotification.NOTIF;
import com.samsung.concierge.util.MySamsungUtil;

public class DiskSpaceStateReceiver extends BroadcastReceiver {

    public DiskSpaceStateReceiver(){}

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("mysamsung.sec.serialnumber.LOW_STORAGE_SPACE")) {
            NOTIF notif = (NOTIF) intent.getSerializableExtra("MySamsungStorageSpace");
            // Only the two disk-space values post a notification; any other value, or none, does
            // nothing.
            if (notif == NOTIF.NOTIF_DISK_SPACE_LOW){
                // Both levels pass the same id to showNotif.
                MySamsungUtil.getInstance().showNotif(context, NOTIF.NOTIF_DISK_SPACE_LOW, 54251);
            }
            if (notif == NOTIF.NOTIF_DISK_SPACE_LOW_90) {
                MySamsungUtil.getInstance().showNotif(context, NOTIF.NOTIF_DISK_SPACE_LOW_90, 54251);
            }
        }
    }
}
