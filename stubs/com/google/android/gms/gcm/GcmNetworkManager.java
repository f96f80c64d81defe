package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for play-services-gcm's GcmNetworkManager (library not served; the scheduler lives in
 * Google Play services). Tasks are timed with a main-thread Handler: a one-off task runs at the
 * start of its window, a periodic one every period, each by starting its GcmTaskService with the
 * task's tag (the service then calls onRunTask on a background thread). A task that needs a
 * connection waits a minute more while there is none. Scheduling a tag that is already pending
 * keeps the pending task unless setUpdateCurrent(true) asked to replace it.
 */
public class GcmNetworkManager {

    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_RESCHEDULE = 1;
    public static final int RESULT_FAILURE = 2;

    static final String ACTION_TASK_READY = "com.google.android.gms.gcm.ACTION_TASK_READY";
    static final String EXTRA_TAG = "tag";
    static final String EXTRA_EXTRAS = "extras";
    private static final long NO_NETWORK_RETRY_MILLIS = 60_000;

    private static GcmNetworkManager sInstance;

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /** Pending tasks by service class name, then tag. */
    private final Map<String, Map<String, Scheduled>> mPending = new HashMap<>();

    private GcmNetworkManager(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized GcmNetworkManager getInstance(Context context) {
        if (sInstance == null || sInstance.mContext != context.getApplicationContext()) {
            sInstance = new GcmNetworkManager(context);
        }
        return sInstance;
    }

    public synchronized void schedule(Task task) {
        Map<String, Scheduled> tasks = tasksOf(task.getServiceName());
        Scheduled pending = tasks.get(task.getTag());
        if (pending != null) {
            if (!task.isUpdateCurrent()) {
                return;
            }
            mHandler.removeCallbacks(pending);
        }
        Scheduled scheduled = new Scheduled(task);
        tasks.put(task.getTag(), scheduled);
        mHandler.postDelayed(scheduled, task.firstDelayMillis());
    }

    public synchronized void cancelTask(String tag, Class<? extends GcmTaskService> service) {
        Scheduled pending = tasksOf(service.getName()).remove(tag);
        if (pending != null) {
            mHandler.removeCallbacks(pending);
        }
    }

    public synchronized void cancelAllTasks(Class<? extends GcmTaskService> service) {
        for (Scheduled pending : tasksOf(service.getName()).values()) {
            mHandler.removeCallbacks(pending);
        }
        mPending.remove(service.getName());
    }

    /** A one-off run that answered RESULT_RESCHEDULE runs again after its window start. */
    synchronized void reschedule(String serviceName, String tag, Task task) {
        if (task instanceof OneoffTask && !tasksOf(serviceName).containsKey(tag)) {
            schedule(task);
        }
    }

    private Map<String, Scheduled> tasksOf(String serviceName) {
        Map<String, Scheduled> tasks = mPending.get(serviceName);
        if (tasks == null) {
            tasks = new HashMap<>();
            mPending.put(serviceName, tasks);
        }
        return tasks;
    }

    private boolean networkMissing(Task task) {
        if (task.getRequiredNetwork() == Task.NETWORK_STATE_ANY) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network == null || !network.isConnected();
    }

    private final class Scheduled implements Runnable {
        final Task mTask;

        Scheduled(Task task) {
            mTask = task;
        }

        @Override
        public void run() {
            synchronized (GcmNetworkManager.this) {
                if (tasksOf(mTask.getServiceName()).get(mTask.getTag()) != this) {
                    return;
                }
                if (networkMissing(mTask)) {
                    mHandler.postDelayed(this, NO_NETWORK_RETRY_MILLIS);
                    return;
                }
                if (mTask.periodMillis() > 0) {
                    mHandler.postDelayed(this, mTask.periodMillis());
                } else {
                    tasksOf(mTask.getServiceName()).remove(mTask.getTag());
                }
            }
            Intent intent = new Intent(ACTION_TASK_READY)
                    .setClassName(mContext, mTask.getServiceName())
                    .putExtra(EXTRA_TAG, mTask.getTag());
            if (mTask.getExtras() != null) {
                intent.putExtra(EXTRA_EXTRAS, mTask.getExtras());
            }
            GcmTaskService.sLastTasks.put(mTask.getServiceName() + "/" + mTask.getTag(), mTask);
            mContext.startService(intent);
        }
    }
}
