/*
 * Checks remaining disk storage once a minute through a Handler message loop and broadcasts a
 * low-space notice when it runs short. onStartCommand creates the Handler once and queues message
 * 321, and each handled 321 queues the next, so the loop runs until onDestroy removes the pending
 * message. The low-space flag lives both in mLowMemFlag and in shared preferences: isShown reloads
 * the field from preferences, diskCheck decides and changes it, and setShown writes it back. While
 * no flag is stored, a check runs only when the daily time gate opens; once flagged, every tick
 * checks so that freed space can clear the flag.
 */
package com.samsung.concierge.services;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;

import com.samsung.concierge.notification.MySamsungNotification;
import com.samsung.concierge.util.DeviceUtil;
import com.samsung.concierge.util.MySamsungUtil;
import com.samsung.concierge.util.PreferencesUtil;

public class DiskSpaceService extends Service {
    private Handler mHandler;
    /**
     * 1 * 60 * 1000 = 60000 ms, so the loop ticks once a minute whatever branch is taken.
     */
    private final int mCheckIntervals = 1 * 60 * 1000;
    private boolean mLowMemFlag = false;
    private boolean mLowMemFlagTwo = false;

    public DiskSpaceService() {
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Built once per service instance on the thread calling onStartCommand, so handleMessage
        // and diskCheck run on that thread; later start commands reuse it.
        if (mHandler == null) {
            mHandler = new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    boolean is_handled = false;
                    switch(msg.what) {
                        case 321:
                            if (!isShown()) {
                                // Not flagged: the storage check is skipped until the 24-hour gate
                                // opens, but the tick is still re-queued so the loop keeps
                                // running.
                                if (isTimesUp()) {
                                    diskCheck();
                                    mHandler.sendEmptyMessageDelayed(321, mCheckIntervals);
                                }
                                else {
                                    mHandler.sendEmptyMessageDelayed(321, mCheckIntervals);
                                }
                            }
                            else {
                                // Flagged low before: the check only looks for freed space, which
                                // clears the stored flag, so a later low spell is told again.
                                diskCheck();
                                mHandler.sendEmptyMessageDelayed(321, mCheckIntervals);
                            }
                            is_handled = true;
                            break;

                        default:
                            break;
                    }

                    return is_handled;
                }
            });
        }

        // Without this guard each repeated start command would queue another 321 chain and
        // multiply the polling rate.
        if (!mHandler.hasMessages(321)) {
            mHandler.sendEmptyMessageDelayed(321, mCheckIntervals);
        }
        // START_STICKY has the system recreate the service after a kill, possibly with a null
        // intent, which this method never reads.
        return Service.START_STICKY;
    }

    public void diskCheck() {
        double remainPercent = MySamsungUtil.getDiskStorageRemain();
        // Thresholds: 30% or less counts as low, 10% or less as very low. At 8% with no flag,
        // NOTIF_DISK_SPACE_LOW_90 is sent and the flag set; at 25%, the branch below picks the
        // notice.
        if (remainPercent <= 30.0) {
            if (!mLowMemFlag) {
                if (remainPercent <= 10.0) {
                    broadcastIntent(MySamsungNotification.NOTIF.NOTIF_DISK_SPACE_LOW_90);
                    mLowMemFlag = true;
                }

                // Reached only when the 10% branch sent nothing, so each diskCheck sends at most
                // one broadcast. At 25%, NOTIF_DISK_SPACE_LOW goes out if "com.samsung.android.sm"
                // is installed and the model does not start with "SM-N930F"; if the app is
                // missing, NOTIF_DISK_SPACE_LOW_90 goes out instead.
                if (!mLowMemFlag) {
                    if (MySamsungUtil.isAppInstalled(this, "com.samsung.android.sm")) {
                        if (!DeviceUtil.getModel().startsWith("SM-N930F")) {
                            broadcastIntent(MySamsungNotification.NOTIF.NOTIF_DISK_SPACE_LOW);
                        }
                    }
                    else {
                        broadcastIntent(MySamsungNotification.NOTIF.NOTIF_DISK_SPACE_LOW_90);
                    }
                }
                // Set and stored even when nothing was sent (the SM-N930F case), so isShown blocks
                // later notices until space is freed.
                mLowMemFlag = true;
                setShown();
            }
        }
        else {
            // Cleared and stored, so isShown lets the next low spell through.
            if (mLowMemFlag) {
                mLowMemFlag = false;
                setShown();
            }
        }
    }

    /**
     * 86400000 ms is 24 hours, the interval handed to the preference-stored time check under key
     * "SharedPreferenceTimeDiskStorage".
     */
    private boolean isTimesUp() {
        // 하루에 한번만 보여줌.
        return PreferencesUtil.getInstance().checkTimeIsUp(this, "MySamsungSharedPreference", "SharedPreferenceTimeDiskStorage", 86400000L);
    }

    /**
     * The enum goes in as a Serializable extra under "MySamsungStorageSpace" on the
     * "LOW_STORAGE_SPACE" action.
     */
    private void broadcastIntent(MySamsungNotification.NOTIF storage) {
        Intent noti = new Intent();
        noti.setAction("mysamsung.sec.serialnumber.LOW_STORAGE_SPACE");
        noti.putExtra("MySamsungStorageSpace", storage);
        sendBroadcast(noti);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeMessages(321);
    }

    /**
     * apply() writes to disk in the background, but the in-memory preferences update at once, so
     * the next isShown in this process already sees the new value.
     */
    private void setShown() {
        SharedPreferences pref = getSharedPreferences("MySamsungSharedPreference", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("MySamsungDiskStorageLowMem", mLowMemFlag);
        editor.apply();
    }

    /**
     * Has a side effect: it overwrites mLowMemFlag with the stored value, so diskCheck works from
     * the persisted state, which survives a restart of the service.
     */
    private boolean isShown() {
        SharedPreferences pref = getSharedPreferences("MySamsungSharedPreference", MODE_PRIVATE);
        mLowMemFlag = pref.getBoolean("MySamsungDiskStorageLowMem", false);
        return mLowMemFlag;
    }

}
