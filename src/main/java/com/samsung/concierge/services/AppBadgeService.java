/*
 * Keeps the app icon badge in line with the inbox message count. Every start request cancels any
 * count query still running, runs GetMessagesCount again and passes the resulting count to
 * BadgeUtil.setBadge. onDestroy cancels the query still in flight. mGetMessagesCount is filled by
 * injection in onCreate, which the system runs before any onStartCommand.
 */
package com.samsung.concierge.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.di.DaggerServiceComponent;
import com.samsung.concierge.inbox.domain.usecase.GetMessagesCount;
import com.samsung.concierge.util.BadgeUtil;

import rx.Subscription;

public class AppBadgeService extends Service {

    GetMessagesCount mGetMessagesCount;
    private Subscription mSubscription;

    public static void start(Context context) {
        Intent intent = new Intent(context, AppBadgeService.class);
        context.startService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Component
        DaggerServiceComponent.builder()
                .dataRepositoryComponent(((ConciergeApplication) getApplication()).getDataRepositoryComponent())
                .build()
                .inject(this);
    }

    @Override public IBinder onBind(Intent intent) {
        return null;
    }

    @Override public int onStartCommand(Intent intent, int flags, int startId) {

        // Cancelling the previous query means only the latest request sets the badge, so an older
        // count cannot overwrite a newer one after rapid starts.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }

        // Errors are only printed, and the badge keeps its last value.
        mSubscription = mGetMessagesCount.run(new GetMessagesCount.RequestValues(true))
                .map(response -> response.getMessagesCount())
                .subscribe(messagesCount -> BadgeUtil.setBadge(getApplicationContext(), messagesCount)
                        , throwable -> throwable.printStackTrace());

        // START_STICKY asks the system to recreate the service after it is killed; the restart may
        // pass a null intent, which this method does not read.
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
