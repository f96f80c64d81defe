/*
 * Polls free disk space once a minute and broadcasts a low-storage intent at two severity levels.
 * Each level is sent at most once until space recovers. The Handler created in onStartCommand
 * handles message 321. When the daily timer in PreferencesUtil reports time is up and the user has
 * not removed the alert, it runs diskCheck, which compares the remaining storage with 30 and 10.
 * The shown flags for the two levels are read back from the shared preference file by isShown and
 * isShown90AlertShown, and diskCheck sets one level's flag while clearing the other.
 */
package com.samsung.concierge.devices.services;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.samsung.concierge.notification.MySamsungNotification;
import com.samsung.concierge.util.DeviceUtil;
import com.samsung.concierge.util.MySamsungUtil;
import com.samsung.concierge.util.PreferencesUtil;

public class DiskSpaceService extends Service {

    private final int mCheckIntervals = 60 * 1000;  // Check disk status for every 60 seconds
    private Handler mHandler = null;
    /**
     * Holds whichever flag was read last; each of the three flag readers overwrites it.
     */
    private boolean mLowMemFlag = false;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if(mHandler == null) {
            mHandler = new Handler(msg -> {

                if (msg.what == 321) {
                    if (isTimesUp() && !alertRemovedBefore()) {
                        diskCheck();
                    }
                    // This loop reschedules unconditionally, so it keeps running for the life of
                    // the service.
                    mHandler.sendEmptyMessageDelayed(321, mCheckIntervals);
                    return true;
                }

                return false;
            });
        }

        if (!mHandler.hasMessages(321)) {
            mHandler.sendEmptyMessageDelayed(321, mCheckIntervals);
        }
        return Service.START_STICKY;
    }

    public void diskCheck() {

        double allocatable = MySamsungUtil.getDiskStorageRemain();

        if (allocatable <= 30) {
            if (allocatable <= 30) {
                // Example: a value of 20 sends the milder notice and clears the severe flag. A
                // later drop to 8 then sends the severe notice and clears the milder flag, so
                // rising back to 20 sends the milder notice again.
                if (allocatable <= 10) {
                    if (!isShown90AlertShown()) {
                        broadcastIntent(MySamsungNotification.NOTIF.NOTIF_DISK_SPACE_LOW_90);
                        PreferencesUtil.getInstance().setShown("MySamsungDiskStorageLowMemPro10");
                        PreferencesUtil.getInstance().setShown("MySamsungDiskStorageLowMemPro30", false);
                    }
                } else {
                    if (!isShown()) {
                        broadcastIntent(MySamsungNotification.NOTIF.NOTIF_DISK_SPACE_LOW);
                        PreferencesUtil.getInstance().setShown("MySamsungDiskStorageLowMemPro30");
                        PreferencesUtil.getInstance().setShown("MySamsungDiskStorageLowMemPro10", false);
                    }
                }
            }
        } else {
            // Above 30 both flags are cleared, so a later drop to 30 or below notifies again.
            PreferencesUtil.getInstance().setShown("MySamsungDiskStorageLowMemPro30", false);
            PreferencesUtil.getInstance().setShown("MySamsungDiskStorageLowMemPro10", false);
        }
    }

    private boolean isTimesUp(){
        // Delegates the once-a-day gate to PreferencesUtil, using a 24-hour interval in
        // milliseconds and the disk-storage timestamp key.
        return PreferencesUtil.getInstance().checkTimeIsUp(this, "MySamsungSharedPreference", "SharedPreferenceTimeDiskStorage", 86400000L);
    }

    private void broadcastIntent(MySamsungNotification.NOTIF notif){

        Intent in = new Intent();
        // The notice is not shown here. It is broadcast with the notification kind as an extra,
        // and a receiver for this action decides how to present it.
        in.setAction("mysamsung.sec.serialnumber.LOW_STORAGE_SPACE");
        in.putExtra("MySamsungStorageSpace", notif);
        sendBroadcast(in);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        mHandler.removeMessages(321);
    }

    private boolean isShown(){
        mLowMemFlag = getSharedPreferences("MySamsungSharedPreference", MODE_PRIVATE)
                .getBoolean("MySamsungDiskStorageLowMemPro30",false);

        return mLowMemFlag;
    }

    private boolean isShown90AlertShown(){
        mLowMemFlag = getSharedPreferences("MySamsungSharedPreference", MODE_PRIVATE)
                .getBoolean("MySamsungDiskStorageLowMemPro10",false);

        return mLowMemFlag;
    }

    /**
     * While this flag is true, the handler skips diskCheck entirely, but polling continues.
     */
    private boolean alertRemovedBefore() {
        mLowMemFlag = getSharedPreferences("MySamsungSharedPreference", MODE_PRIVATE)
                .getBoolean("MySamsungDiskStorageLowMemProRemoved",false);
        return mLowMemFlag;
    }

}
