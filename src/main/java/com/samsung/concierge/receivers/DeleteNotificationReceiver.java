/*
 * Records a dismissed notification as a skipped self-diagnostics event. The Intent's contents are
 * ignored. The tracker is injected from the application component, and the no-argument overload
 * does the tracking.
 */
package com.samsung.concierge.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.metrics.ITracker;
import com.samsung.concierge.metrics.Tracker;

import javax.inject.Inject;

public class DeleteNotificationReceiver extends BroadcastReceiver {

    private static final String TAG = DeleteNotificationReceiver.class.getSimpleName();

    @Inject
    ITracker mTracker;

    @Override
    public void onReceive(Context context, Intent intent) {
        ConciergeApplication conciergeApplication = (ConciergeApplication) context.getApplicationContext();
        // Injection must come first, because onReceive() dereferences mTracker.
        conciergeApplication.getComponent().inject(this);

        onReceive();
    }

    void onReceive() {
        mTracker.trackSelfDiagnostics(Tracker.AttributeValues.SELF_DIAGNOSTICS_STATE.SKIPPED);
    }
}
