/*
 * Keeps a started Android service subscribed to the alert-message use case, and posts each change
 * in the alert's display flag as a ShowAlertEvent on the system-alert event bus, on the main
 * thread. onCreate injects the use case that onStartCommand subscribes to. Each start replaces the
 * previous subscription, and onDestroy cancels the last one.
 */
package com.samsung.concierge.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.RxEventBus;
import com.samsung.concierge.di.DaggerServiceComponent;
import com.samsung.concierge.events.ShowAlertEvent;
import com.samsung.concierge.inbox.domain.model.AlertMessage;
import com.samsung.concierge.inbox.domain.usecase.GetAlertMessage;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class SystemAlertService extends Service {
    @Inject
    GetAlertMessage mGetAlertMessage;

    private Subscription mSubscription;

    public static void start(Context context) {
        context.startService(new Intent(context, SystemAlertService.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Casts the application to ConciergeApplication to reach its repository component, so this
        // service works only inside that application class; mGetAlertMessage stays null until this
        // injection has run.
        DaggerServiceComponent.builder()
                .dataRepositoryComponent(((ConciergeApplication) getApplication())
                        .getDataRepositoryComponent())
                .build().inject(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Cancelling the old stream first stops repeated start commands from leaving two
        // subscriptions that post the same alerts.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
        // Any error, including one from the map, becomes a hide alert and ends the stream.
        // distinctUntilChanged compares only isDisplay, so display flags true, true, false post
        // two events: true, then false.
        mSubscription = mGetAlertMessage.run(new GetAlertMessage.RequestValues())
                .map(response -> response.getAlertMessage())
                .onErrorReturn(throwable -> AlertMessage.hideAlert())
                .distinctUntilChanged(alertMessage -> alertMessage.isDisplay())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(alertMessage -> RxEventBus.
                                sAppBusSystemAlert.post(new ShowAlertEvent(alertMessage)),
                        throwable -> throwable.printStackTrace());
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }
}
