/*
 * Notifies the user once when no lock screen is set. Message 555 fires every minute through
 * getInterval. When the one-day timer in PreferencesUtil is up, checkLockScreen shows the
 * notification unless the user removed it or it was already shown. Marking it shown also ends the
 * polling loop.
 */
package com.samsung.concierge.devices.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.samsung.concierge.notification.MySamsungNotification;
import com.samsung.concierge.util.MySamsungUtil;
import com.samsung.concierge.util.PreferencesUtil;

public class LockScreenService extends Service {

    private int mCheckIntervals = 60 * 1000;
    /**
     * Sets the minimum time between lock screen checks, one day in milliseconds, and is passed to
     * checkTimeIsUp.
     */
    private long notifInterval = 86400000L;
    public int LOCKSCREEN_NOTIF_ID = 54253;
    Handler mHandler;
    Context mContext;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        mContext = this;
        if(mHandler == null) {
            mHandler = new Handler(msg -> {
                if (msg.what == 555) {

                    if (isTimesUp()) {
                        checkLockScreen();
                    }

                    // Rescheduling stops once the notification is marked shown; a later start
                    // command restarts it through hasMessages below.
                    if(!PreferencesUtil.getInstance().isShown("SharedPrefIsLockScreenShown")) {
                        mHandler.sendEmptyMessageDelayed(555, getInterval());
                    }

                    return true;
                }
                return false;
            });
        }

        if (!mHandler.hasMessages(555)){
            mHandler.sendEmptyMessageDelayed(555, getInterval());
        }

        return Service.START_STICKY;
    }

    private long getInterval() {
        return mCheckIntervals;
    }

    private boolean isTimesUp(){
        return PreferencesUtil.getInstance().checkTimeIsUp(this, "MySamsungSharedPreference", "SharedPreferenceTimeLockScreen", notifInterval);
    }

    public void checkLockScreen(){

        boolean isLockScreenActivated = MySamsungUtil.getInstance().isLockScreenActivated(this);
        // The notification needs three conditions: no lock screen is active, the user has not
        // removed the notification, and it has not been shown before.
        if (!isLockScreenActivated && !PreferencesUtil.getInstance().isShown("SharedPrefLockScreenRemoved") && !PreferencesUtil.getInstance().isShown("SharedPrefIsLockScreenShown")) {
            MySamsungUtil.getInstance().showNotif(this, MySamsungNotification.NOTIF.NOTIF_LOCK_SCREEN_DISABLED, LOCKSCREEN_NOTIF_ID);
            PreferencesUtil.getInstance().setShown("SharedPrefIsLockScreenShown");
        }
    }

    @Override
    public void onDestroy() {
        // Pending 555 messages are removed before the base teardown so the loop cannot post again.
        mHandler.removeMessages(555);
        super.onDestroy();
    }
}
