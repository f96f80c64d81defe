/*
 * Polls once a second on a Handler created in onStartCommand, so the loop runs on the thread that
 * delivers start commands. On each tick it checks whether 24 hours have passed since a time stored
 * in preferences, and if so asks MySamsungUtil to check the lock screen. It reschedules itself
 * until the preference flag for "lock screen shown" is set. START_STICKY asks the system to
 * restart the service after killing it, and onDestroy removes any pending tick.
 */
package com.samsung.concierge.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.samsung.concierge.util.MySamsungUtil;
import com.samsung.concierge.util.PreferencesUtil;

public class LockScreenService extends Service {

    Context mContext;

    Handler mHandler;

    private int mCheckIntervals = 1000; // 1 second

    /**
     * Worked out: 24 × 60 × 60 × 1000 = 86,400,000 ms, which fits in int arithmetic before boxing.
     */
    private long notifInterval = new Long(24 * 60 * 60 * 1000); // 24 hours


    public int LOCKSCREEN_NOTIF_ID = 54253;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        mContext = this;

        // Created on the first start only, so later starts reuse the same handler and callback.
        if (mHandler == null) {
            mHandler = new Handler(msg -> {
                if (msg.what == 555) {
                    if (isTimesUp()) {
                        checkLockScreen();
                    }
                    // Once the shown flag is set, no tick is rescheduled and polling stops until
                    // the next start command.
                    if(!PreferencesUtil.getInstance().isShown("SharedPrefIsLockScreenShown")){ //if lockscreen is already shown then no need to re-run the handler anymore
                        mHandler.sendEmptyMessageDelayed(555, getInterval());
                    }

                    return true;
                }
                return false;
            });
        }

        // Without this guard, each extra start would add another self-rescheduling message 555,
        // and the checks would run several times per second.
        if (!mHandler.hasMessages(555)) {
            mHandler.sendEmptyMessageDelayed(555, getInterval());
        }

        return START_STICKY;
    }

    private long getInterval() {
        return mCheckIntervals;
    }

    private boolean isTimesUp() {
        return PreferencesUtil.getInstance().checkTimeIsUp(this, "MySamsungSharedPreference", "SharedPreferenceTimeLockScreen", notifInterval);
    }

    public void checkLockScreen() {
        MySamsungUtil.getInstance().isLockScreenActivated(this);
    }

    @Override
    public void onDestroy() {
        mHandler.removeMessages(555);
        super.onDestroy();
    }
}
