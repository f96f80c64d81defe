/*
 * Responds to any broadcast it receives by casting the application context to ConciergeApplication
 * and letting its component fill the injected tracker field; onReceive does nothing further.
 */
package com.samsung.concierge.receivers.onboarding;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.metrics.ITracker;

import javax.inject.Inject;

public class BootReceiver extends BroadcastReceiver {


    @Inject ITracker tracker;

    @Override
    public void onReceive(Context context, Intent intent) {
        ConciergeApplication app = (ConciergeApplication) context.getApplicationContext();
        app.getComponent().inject(this);
    }
}
