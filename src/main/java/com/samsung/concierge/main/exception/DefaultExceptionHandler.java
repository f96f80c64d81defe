/*
 * Restarts the app on any uncaught exception: it calls CommonUtils.scheduleRestart with the
 * activity and a 2000 delay, then kills its own process and exits.
 */
package com.samsung.concierge.main.exception;

import android.app.Activity;
import android.os.Process;

import com.samsung.concierge.util.CommonUtils;

public class DefaultExceptionHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = DefaultExceptionHandler.class.getSimpleName();
    private Activity activity;

    public DefaultExceptionHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Must run before the process is killed, since nothing after killProcess is expected to
        // execute.
        CommonUtils.scheduleRestart(activity, 2000);
        Process.killProcess(Process.myPid());
        // Runs only if killProcess has not already ended the process; the exit status is 2.
        System.exit(2);
    }
}
