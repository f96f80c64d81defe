/*
 * Posts a backup reminder notification once 30 days, and again once 60 days, have passed since the
 * time stored under SharedPreferenceTimeBackup. A Handler replays messages 130 and 160 every
 * mCheckIntervals milliseconds. Each message checks its own deadline, shows the notification,
 * marks its key as shown and stops rescheduling once that key is marked. onStartCommand creates
 * the handler only once and queues a message only if it is not already pending, so repeated starts
 * do not multiply the polling.
 */
package com.samsung.concierge.services;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;

import com.samsung.concierge.notification.MySamsungNotification;
import com.samsung.concierge.util.MySamsungUtil;
import com.samsung.concierge.util.PreferencesUtil;

public class BackupService extends Service
{
    private Handler mHandler;
    /**
     * Polling period in milliseconds: 60000 means one check per minute.
     */
    private final int mCheckIntervals = 60000;

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        if (mHandler == null){
            mHandler = new Handler(msg -> {

                boolean isHandled = false;

                switch( msg.what )
                {
                    // The 30-day loop; once checkBackup has stored the key, the isShown test below
                    // stops it from being posted again.
                    case 130:
                        if(isTimesUp(30)) {
                            checkBackup("SharedPrefIsBackupShown_30");
                        }

                        if(!PreferencesUtil.getInstance().isShown("SharedPrefIsBackupShown_30")){
                            mHandler.sendEmptyMessageDelayed(130, mCheckIntervals);
                        }

                        isHandled = true;
                        break;

                    case 160:
                        if(isTimesUp(60)){
                            checkBackup("SharedPrefIsBackupShown_60");
                        }

                        if(!PreferencesUtil.getInstance().isShown("SharedPrefIsBackupShown_60")){
                            mHandler.sendEmptyMessageDelayed(160, mCheckIntervals);
                        }

                        isHandled =  true;
                        break;
                }

                return isHandled;
            });
        }

        // Guards against starting a second loop when the service is started again while polling is
        // active.
        if (!mHandler.hasMessages(130)) {
            mHandler.sendEmptyMessageDelayed(130, mCheckIntervals);
        }

        if (!mHandler.hasMessages(160)) {
            mHandler.sendEmptyMessageDelayed(160, mCheckIntervals);
        }

        return START_STICKY;
    }

    private boolean isTimesUp(int noOfDays) {
        boolean ret=false;
        // Example: 30 days gives 86400000 * 30 = 2592000000 ms, which is above the int maximum of
        // about 2.1e9, so the long literal is needed to avoid overflow.
        long long_timemilis = (86400000L*noOfDays);
        SharedPreferences prefs = getSharedPreferences("MySamsungSharedPreference", 0);
        long restoredText = prefs.getLong("SharedPreferenceTimeBackup",-1);

        // When no backup time is stored, getLong returns the -1 default and the deadline counts as
        // not reached, so nothing is shown.
        if(restoredText != -1){
            return ((restoredText + long_timemilis) <= System.currentTimeMillis());

        }
        return ret;
    }

    public void checkBackup(String ref_days) {
        // The shown flag limits the notification to at most once per key, even though the deadline
        // test passes on every later poll.
        if(!PreferencesUtil.getInstance().isShown(ref_days)){
            MySamsungUtil.getInstance().showNotif(this, MySamsungNotification.NOTIF.NOTIF_AUTO_BACKUP_DISABLED, 54254);
            PreferencesUtil.getInstance().setShown(ref_days);
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        mHandler.removeMessages(130);
        mHandler.removeMessages(160);
    }
}
