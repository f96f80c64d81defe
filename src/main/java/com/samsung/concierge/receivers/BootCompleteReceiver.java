/*
 * On device boot, starts four background services, but only when the pref_diagnostic_service
 * preference is set. Injection runs first, on every broadcast, by building a service component
 * from the application's data repository component.
 */
package com.samsung.concierge.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.devices.services.BackupService;
import com.samsung.concierge.devices.services.DiskSpaceService;
import com.samsung.concierge.devices.services.LockScreenService;
import com.samsung.concierge.devices.services.UnknownSourcesService;
import com.samsung.concierge.di.DaggerServiceComponent;
import com.samsung.concierge.util.PreferencesUtil;

import javax.inject.Inject;

public class BootCompleteReceiver extends BroadcastReceiver {

    @Inject
    IConciergeCache mConciergeCache;

    @Override
    public void onReceive(Context context, Intent intent) {

        // The application context is cast to ConciergeApplication; the cast throws if the app runs
        // under a different Application class.
        DaggerServiceComponent.builder()
                .dataRepositoryComponent(((ConciergeApplication) context.getApplicationContext()).getDataRepositoryComponent())
                .build()
                .inject(this);

        // Any other action reaching this receiver is ignored once injection is done.
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            // Each service is started with its own explicit intent in turn, and none of these
            // intents carries extras.
            if (PreferencesUtil.getInstance().getBoolean("pref_diagnostic_service")) {
                Intent backupServiceIntent = new Intent(context, BackupService.class);
                context.startService(backupServiceIntent);

                Intent diskSpaceServiceIntent = new Intent(context, DiskSpaceService.class);
                context.startService(diskSpaceServiceIntent);

                Intent unknownSourcesIntent = new Intent(context, UnknownSourcesService.class);
                context.startService(unknownSourcesIntent);

                Intent lockScreenIntent = new Intent(context, LockScreenService.class);
                context.startService(lockScreenIntent);
            }
        }
    }

}
