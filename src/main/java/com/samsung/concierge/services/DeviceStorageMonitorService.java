/*
 * Runs a storage check on a Handler bound to the looper of the thread that runs onCreate. The
 * Runnable posts itself again after each check, which makes the check repeat. onDestroy removes
 * the pending Runnable, and that ends the loop.
 */
package com.samsung.concierge.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.samsung.concierge.util.DeviceUtil;

/**
 * Service will periodically check device internal storage.
 * It broadcasts an Intent when the available storage runs low.
 */
public class DeviceStorageMonitorService extends Service {
  public Context context = this;
  public Handler handler = null;
  public Runnable runnable = null;

  /** Sleep duration between checking. */
  private static final int DEFAULT_TIME_INTERVAL = 1000 * 60 * 60;

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  @Override
  public void onCreate() {
    handler = new Handler();

    runnable = () -> {
      long minAvailableStorageInPercent = 30;
      // The test uses at-or-below, so exactly 30 percent counts as low; while storage stays low,
      // the broadcast repeats every hour.
      if (DeviceUtil.getStoragePercentAvail() <= minAvailableStorageInPercent) {
        Intent i = new Intent();
        i.setAction("com.samsung.concierge.intent.action.DEVICE_STORAGE_LOW");
        context.sendBroadcast(i);
      }
      handler.postDelayed(runnable, DEFAULT_TIME_INTERVAL);
    };

    // The first check comes one full interval after creation, 1000 × 60 × 60 = 3,600,000 ms, not
    // at once.
    handler.postDelayed(runnable, DEFAULT_TIME_INTERVAL);
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    // START_STICKY asks the system to recreate the service after killing it, and onCreate then
    // restarts the loop.
    return START_STICKY;
  }

  @Override
  public void onDestroy() {
    if (handler != null) {
      handler.removeCallbacks(runnable);
    }
    super.onDestroy();
  }
}
