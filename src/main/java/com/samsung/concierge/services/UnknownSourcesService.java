/*
 * Keeps a started service polling once a minute through a Handler loop. When at least 72 hours
 * have passed since the timestamp stored in shared preferences, it stores the current time and
 * runs the unknown-sources check. onStartCommand creates the Handler once and queues a message
 * only if none is pending. Each handled message queues the next one, and onDestroy removes the
 * pending message to stop the loop.
 */
package com.samsung.concierge.services;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.samsung.concierge.util.MySamsungUtil;

public class UnknownSourcesService extends Service {

    public int UNKNOWNSOURCES_NOTIF_ID = 54262;
    private Handler mHandler;
    private int mCheckIntervals = 60000;//1mins
    // 72 hours = 3 days
    private final long notifInterval = 72 * 60 * 60 * 1000;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (mHandler == null) {
            // Built without a Looper, the Handler binds to the thread that runs onStartCommand,
            // which for a service is the main thread.
            mHandler = new Handler(msg -> {
                boolean rtn = false;
                switch (msg.what) {
                    case 444:
                        if (isTimesUp()) {
                            unknownSourcesCheck();
                        }
                        mHandler.sendEmptyMessageDelayed(444,mCheckIntervals);
                        // Returning true marks the message as handled, and the delayed resend
                        // above keeps the loop running.
                        rtn = true;
                        break;
                }
                return rtn;
            });
        }

        if (!mHandler.hasMessages(444)){
            mHandler.sendEmptyMessageDelayed(444,mCheckIntervals);
        }
        return START_STICKY;
    }

    private boolean isTimesUp() {
        boolean result = false;
        long preTime = getSharedPreferences("MySamsungSharedPreference", MODE_PRIVATE).getLong("SharedPreferenceTimeUnknownSources", -1);
        long current = System.currentTimeMillis();

        // A missing timestamp reads as -1 and never passes, and this method never writes a first
        // one. Example: with T stored, a poll at T+71h returns false; the first poll at or after
        // T+72h (259,200,000 ms) stores the current time and returns true.
        if (preTime != -1 && (current - preTime) >= notifInterval) {
            SharedPreferences.Editor editor = getSharedPreferences("MySamsungSharedPreference", MODE_PRIVATE).edit();
            editor.putLong("SharedPreferenceTimeUnknownSources", current);
            editor.apply();
            result = true;
        }

        return result;
    }

    public void unknownSourcesCheck() {
        getSharedPreferences("MySamsungSharedPreference", MODE_PRIVATE).getLong("SharedPreferenceTimeUnknownSources", 0);
        MySamsungUtil.getInstance().isUnknownSourcesEnabled(getContentResolver());
    }

    @Override
    public void onDestroy() {
        mHandler.removeMessages(444);
        super.onDestroy();
    }

}
