/*
 * Handles taps on app notifications. Each tap is first recorded as a completed self-diagnostics
 * event. NotificationFactory then turns the notification type in the extras into data that carries
 * the intent to open. The not-registered type also updates alert preferences and opens the device
 * screen on a back stack. Every other type starts its own click intent directly.
 */
package com.samsung.concierge.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.TaskStackBuilder;

import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.RxEventBus;
import com.samsung.concierge.devices.DevicesActivity;
import com.samsung.concierge.devices.events.UpdateAlertEvent;
import com.samsung.concierge.devices.mydevice.MyDeviceActivity;
import com.samsung.concierge.metrics.ITracker;
import com.samsung.concierge.metrics.Tracker;
import com.samsung.concierge.models.Device;
import com.samsung.concierge.notification.MySamsungNotification.NOTIF;
import com.samsung.concierge.notification.MySamsungNotification.NotifData;
import com.samsung.concierge.notification.NotificationFactory;
import com.samsung.concierge.notification.NotificationType;
import com.samsung.concierge.util.MySamsungUtil;

import javax.inject.Inject;

public class ClickNotificationReceiver extends BroadcastReceiver {

    private static final String TAG = ClickNotificationReceiver.class.getSimpleName();

    @Inject
    ITracker mTracker;

    @Override
    public void onReceive(Context context, Intent intent) {
        ConciergeApplication conciergeApplication = (ConciergeApplication) context.getApplicationContext();
        conciergeApplication.getComponent().inject(this);

        onReceive(context, intent.getExtras());
    }

    void onReceive(Context context, Bundle bundle){

        // Tracking happens before the extras are checked, so even a tap with no bundle counts as
        // completed.
        mTracker.trackSelfDiagnostics(Tracker.AttributeValues.SELF_DIAGNOSTICS_STATE.COMPLETED);

        if (bundle != null) {
            // A missing key gives null and stops handling here; a value of another type makes the
            // cast throw.
            NOTIF notif = (NOTIF) bundle.get("notification_type_key");
            if (notif != null) {
                NotifData notifData = NotificationFactory.getInstance().createNotifData(context, notif);
                if (notifData != null) {
                    Intent intent = notifData.mActionIntentOnClick;
                    // NEW_TASK is required because the activity is started from a receiver's
                    // context rather than from an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    // Types are matched by their string form, not by reference.
                    if (notif.toString().equals(NOTIF.NOTIF_NOT_REGISTER.toString())) {
                        //change shared preference
                        MySamsungUtil.updateAlertSharePrefs(NotificationType.REGISTER);

                        if (RxEventBus.sAppBusSimple.hasObervables()) {
                            RxEventBus.sAppBusSimple.post(new UpdateAlertEvent());
                        }

                        // Not Register

                        // Get the device
                        Device device = (Device) bundle.getSerializable("Device");

                        // Make our intents
                        Intent mainIntent = MyDeviceActivity.newIntent(context, device, true);
                        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
                        // Any parent stack declared for MyDeviceActivity is placed beneath it, so
                        // Back leads there.
                        stackBuilder.addNextIntentWithParentStack(mainIntent);
                        // Add the My Devices activity to the stack
                        if (stackBuilder.getIntentCount() == 0) {
                            stackBuilder.addNextIntent(new Intent(context, DevicesActivity.class));
                        }
                        // Launch the activities
                        stackBuilder.startActivities();
                    } else {
                        context.startActivity(intent);
                    }
                }
            }
        }
    }
}
