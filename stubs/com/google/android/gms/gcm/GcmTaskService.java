package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for play-services-gcm's GcmTaskService (library not served): a started service that
 * runs onRunTask on a background thread for each task GcmNetworkManager hands it, asks for a
 * one-off task to be run again when the answer is RESULT_RESCHEDULE, and stops when its tasks
 * are done.
 */
public abstract class GcmTaskService extends Service {

    /** The task last started for each "service/tag", for rescheduling. */
    static final Map<String, Task> sLastTasks = new ConcurrentHashMap<>();

    private ExecutorService mExecutor;
    private int mRunning;

    public abstract int onRunTask(TaskParams params);

    public void onInitializeTasks() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mExecutor = Executors.newSingleThreadExecutor();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        if (intent == null || !GcmNetworkManager.ACTION_TASK_READY.equals(intent.getAction())) {
            if (intent == null) {
                onInitializeTasks();
            }
            stopIfIdle(startId);
            return START_NOT_STICKY;
        }
        final String tag = intent.getStringExtra(GcmNetworkManager.EXTRA_TAG);
        final TaskParams params = new TaskParams(tag, intent.getBundleExtra(GcmNetworkManager.EXTRA_EXTRAS));
        synchronized (this) {
            mRunning++;
        }
        mExecutor.execute(() -> {
            int result = GcmNetworkManager.RESULT_FAILURE;
            try {
                result = onRunTask(params);
            } finally {
                if (result == GcmNetworkManager.RESULT_RESCHEDULE) {
                    String serviceName = getClass().getName();
                    Task task = sLastTasks.get(serviceName + "/" + tag);
                    if (task != null) {
                        GcmNetworkManager.getInstance(this).reschedule(serviceName, tag, task);
                    }
                }
                synchronized (this) {
                    mRunning--;
                }
                stopIfIdle(startId);
            }
        });
        return START_NOT_STICKY;
    }

    private synchronized void stopIfIdle(int startId) {
        if (mRunning == 0) {
            stopSelf(startId);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mExecutor != null) {
            mExecutor.shutdown();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
