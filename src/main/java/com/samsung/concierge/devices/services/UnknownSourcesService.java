/*
 * Warns once, by notification, when installing apps from unknown sources is enabled. Message 444
 * polls every minute. isTimesUp limits the real check to once per three days, using a timestamp it
 * both reads and rewrites, and unknownSourcesCheck reads the setting through the ContentResolver.
 * Setting the shown flag suppresses further notifications and also ends the polling loop.
 */
package com.samsung.concierge.devices.services;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;

import com.samsung.concierge.notification.MySamsungNotification;
import com.samsung.concierge.util.MySamsungUtil;
import com.samsung.concierge.util.PreferencesUtil;

public class UnknownSourcesService extends Service {

    private int mCheckIntervals = 60 * 1000;
    private final long notifInterval = 259200000L; //3 days
    private Handler mHandler;
    public int UNKNOWNSOURCES_NOTIF_ID = 54262;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if(mHandler == null) {
            mHandler = new Handler(msg -> {

                if (msg.what == 444) {

                    if (isTimesUp()) {
                        unknownSourcesCheck();
                    }

                    if(!PreferencesUtil.getInstance().isShown("SharedPrefIsUnknownSourceShown")) {
                        mHandler.sendEmptyMessageDelayed(444, mCheckIntervals);
                    }

                    return true;
                }

                return false;
            });
        }

        if (!mHandler.hasMessages(444)){
            mHandler.sendEmptyMessageDelayed(444, mCheckIntervals);
        }

        return Service.START_STICKY;
    }

    private boolean isTimesUp(){
        boolean timesUp = false;
        long backupTime = getSharedPreferences("MySamsungSharedPreference", MODE_PRIVATE)
                .getLong("SharedPreferenceTimeUnknownSources",-1);

        long now = System.currentTimeMillis();
        // With no stored timestamp, the result stays false and nothing is written here.
        if(backupTime==-1) { //Never been run yet
            timesUp = false;
        } else if((now-backupTime) >= notifInterval) { //Old shared preference
            timesUp = true;
            SharedPreferences.Editor sp = getSharedPreferences("MySamsungSharedPreference", MODE_PRIVATE).edit();
            sp.putLong("SharedPreferenceTimeUnknownSources",now);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background.
            sp.apply();
        }

        return timesUp;
    }

    public void unknownSourcesCheck(){
        boolean isUnknownSource = MySamsungUtil.getInstance().isUnknownSourcesEnabled(getContentResolver());
        // The notification shows only when the setting is on and the user has neither seen it nor
        // removed it.
        if ( isUnknownSource
                && !PreferencesUtil.getInstance().isShown("SharedPrefIsUnknownSourceShown")
                && !PreferencesUtil.getInstance().isShown("SharedPrefIsUnknownSourceRemoved")) {
            MySamsungUtil.getInstance().showNotif(this, MySamsungNotification.NOTIF.NOTIF_UNKNOWN_SOURCES, UNKNOWNSOURCES_NOTIF_ID);
            PreferencesUtil.getInstance().setShown("SharedPrefIsUnknownSourceShown");
        }
    }

    @Override
    public void onDestroy() {
        // Removing the pending 444 message breaks the self-rescheduling chain.
        mHandler.removeMessages(444);
        super.onDestroy();
    }
}
