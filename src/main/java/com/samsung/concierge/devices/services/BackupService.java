/*
 * Periodically checks how long ago a backup time was stored and raises a one-time notification
 * once 30 or 60 days have passed. onStartCommand builds a Handler on first start. Its message 130
 * runs the check and reschedules itself every minute until the 60-day notice is marked shown.
 * isTimesUp measures the age of the stored timestamp, and checkBackup shows the matching notice
 * and flips the two shown flags so that showing one stage clears the other. onDestroy drops
 * pending messages.
 */
package com.samsung.concierge.devices.services;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.samsung.concierge.notification.MySamsungNotification;
import com.samsung.concierge.util.MySamsungUtil;
import com.samsung.concierge.util.PreferencesUtil;

public class BackupService extends Service {

    private final int mCheckIntervals = 60 * 1000;  // Check back up for every 60 seconds
    private Handler mHandler = null;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if(mHandler == null) {
            mHandler = new Handler(msg -> {

                switch (msg.what) {
                    case 130:

                        // The 60-day test runs first so that only the later notice is considered
                        // once both thresholds have passed. For example, a timestamp 45 days old
                        // fails the 60 test and falls through to the 30 test.
                        if(isTimesUp(60)) {
                            checkBackup("SharedPrefIsBackupShown_60");
                        } else if(isTimesUp(30)) {
                            checkBackup("SharedPrefIsBackupShown_30");
                        }

                        // Polling stops once the 60-day notice is marked shown; a later start
                        // command re-arms it through the hasMessages check below.
                        if (!PreferencesUtil.getInstance().isShown("SharedPrefIsBackupShown_60")) {
                            mHandler.sendEmptyMessageDelayed(130, mCheckIntervals);
                        }

                        return true;
                }

                return false;
            });
        }

        // The hasMessages check keeps repeated start commands from stacking duplicate polling
        // loops.
        if (!mHandler.hasMessages(130)) {
            mHandler.sendEmptyMessageDelayed(130, mCheckIntervals);
        }

        if (!mHandler.hasMessages(160)){
            mHandler.sendEmptyMessageDelayed(160, mCheckIntervals);
        }

        return Service.START_STICKY;
    }

    private boolean isTimesUp(int days){

        long past = getSharedPreferences("MySamsungSharedPreference", MODE_PRIVATE)
                .getLong("SharedPreferenceTimeBackup",-1);

        // The L suffix keeps the multiplication in long arithmetic, since 86400000 * 60 =
        // 5,184,000,000 would overflow an int.
        long future = past + (86400000L * days);
        long now = System.currentTimeMillis();

         /*** Start Validity Check **/
        if(past == -1){
            return false;
        }
        /*** End Validity Check **/

        return future <= now;
    }

    public void checkBackup(String backup){
        // Nothing happens if this stage is already marked shown. Showing one stage resets the
        // other stage's flag, so that stage can fire again later.
        if(!PreferencesUtil.getInstance().isShown(backup)) {
            if (backup.equalsIgnoreCase("SharedPrefIsBackupShown_30") ) {
                MySamsungUtil.getInstance().showNotif(this, MySamsungNotification.NOTIF.NOTIF_AUTO_BACKUP_DISABLED, 54254);
                PreferencesUtil.getInstance().setShown(backup);
                PreferencesUtil.getInstance().setShown("SharedPrefIsBackupShown_60",false);
            } else if (backup.equalsIgnoreCase("SharedPrefIsBackupShown_60") ) {
                MySamsungUtil.getInstance().showNotif(this, MySamsungNotification.NOTIF.NOTIF_AUTO_BACKUP_DISABLED_60, 54254);
                PreferencesUtil.getInstance().setShown(backup);
                PreferencesUtil.getInstance().setShown("SharedPrefIsBackupShown_30",false);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removing the pending message breaks the self-rescheduling chain.
        mHandler.removeMessages(130);
        mHandler.removeMessages(160);
    }
}
