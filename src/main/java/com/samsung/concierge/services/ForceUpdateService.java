/*
 * Schedules a periodic Play Services network task that asks AppFlow whether a forced update
 * applies and posts the resulting app state on the bootstrap event bus. kickStart schedules only
 * if Play Services is available; scheduleRepeat reads the foreground or background interval from
 * preferences and either schedules the tagged task or cancels all tasks of this service. onCreate
 * injects mAppFlow through Dagger before onRunTask uses it when the task fires.
 */
package com.samsung.concierge.services;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.GcmTaskService;
import com.google.android.gms.gcm.PeriodicTask;
import com.google.android.gms.gcm.TaskParams;
import com.samsung.concierge.AppFlow;
import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.RxEventBus;
import com.samsung.concierge.di.DaggerServiceComponent;
import com.samsung.concierge.events.BootstrapAppStateEvent;
import com.samsung.concierge.util.PreferencesUtil;
import com.samsung.concierge.util.S3OUtil;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ForceUpdateService extends GcmTaskService {

    private static final String TAG = ForceUpdateService.class.getSimpleName();

    @Inject
    AppFlow mAppFlow;

    public static void kickStart(Context context, boolean isBackground) {
        GoogleApiAvailability gApi = GoogleApiAvailability.getInstance();
        // Availability is checked against the application context, not the context passed in.
        int result = gApi.isGooglePlayServicesAvailable(ConciergeApplication.getContext());
        if (result != ConnectionResult.SUCCESS) {
            Log.e(TAG, "ERROR! - Google Play Services unsupported!");
        } else {
            scheduleRepeat(context, isBackground);
        }
    }

    /**
     * Interval in minutes is read from preferences; zero cancels all tasks.
     */
    public static void scheduleRepeat(Context context, boolean isBackground) {
        // Preferences hold minutes and the task wants seconds: a stored 15 gives a 900-second
        // period. A missing key defaults to 0, which cancels scheduling.
        long repeatInterval;
        if(isBackground) {
            repeatInterval =
                    TimeUnit.MINUTES.toSeconds(PreferencesUtil.getInstance().getInt("force_update_background_interval", 0));
        } else {
            repeatInterval =
                    TimeUnit.MINUTES.toSeconds(PreferencesUtil.getInstance().getInt("force_update_foreground_interval", 0));
        }

        if (repeatInterval == 0) {
            cancelAll(context);
        } else {
            try {
                // Flex lets the run fall up to 10 seconds early. Persisted keeps the task across
                // reboots, and update-current replaces any task with the same tag, so a new
                // interval swaps in rather than adding a second task.
                PeriodicTask task = new PeriodicTask.Builder()
                        .setService(ForceUpdateService.class)
                        .setPeriod(repeatInterval)
                        .setFlex(10)
                        .setTag("force_update_task")
                        .setPersisted(true)
                        .setUpdateCurrent(true)
                        .build();

                GcmNetworkManager.getInstance(context).schedule(task);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        DaggerServiceComponent.builder()
                .dataRepositoryComponent(((ConciergeApplication) this.getApplication()).getDataRepositoryComponent())
                .build()
                .inject(this);
    }

    @Override
    public int onRunTask(TaskParams taskParams) {
        // Runs only for its own tag and only while logged in. The check runs on the computation
        // scheduler and its results arrive on the main thread, after this method has returned.
        if(taskParams.getTag().equalsIgnoreCase("force_update_task") && S3OUtil.isLoggedIn()) {
            mAppFlow
                .checkForceUpdate()
                .filter(appState -> appState != AppFlow.AppState.NONE)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ForceUpdateService::postEvent, ForceUpdateService::onError);
        }
        // Success is returned even when the check was skipped or has not yet finished, so no retry
        // is ever requested for a run.
        return GcmNetworkManager.RESULT_SUCCESS;
    }

    /**
     * NONE states are filtered out upstream, so only states that need action reach the bus.
     */
    private static void postEvent(AppFlow.AppState appState) {
        RxEventBus.sAppBusBootstrap.post(new BootstrapAppStateEvent(appState));
    }

    private static void onError(Throwable e) {
        e.printStackTrace();
    }

    /**
     * Cancels every task of this service class, not only the "force_update_task" tag.
     */
    public static void cancelAll(Context context) {
        GcmNetworkManager.getInstance(context).cancelAllTasks(ForceUpdateService.class);
    }
}
