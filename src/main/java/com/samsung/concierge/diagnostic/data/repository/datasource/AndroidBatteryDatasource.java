package com.samsung.concierge.diagnostic.data.repository.datasource;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.util.Log;

import com.samsung.concierge.diagnostic.data.util.BatteryDataUtil;
import com.samsung.concierge.diagnostic.domain.entities.BatteryData;

import rx.Observable;
import rx.Subscriber;

/**
 * Reads the sticky ACTION_BATTERY_CHANGED broadcast and reports it as one BatteryData, with the
 * status and health in the app's own codes (BatteryDataUtil) and the level in percent.
 */
public class AndroidBatteryDatasource {
    private static final String LOG_TAG = AndroidBatteryDatasource.class.getSimpleName();
    private final Context mContext;

    public AndroidBatteryDatasource(Context context) {
        mContext = context;
    }

    public Observable<BatteryData> getAndroidBatteryData() {
        return Observable.create(new Observable.OnSubscribe<BatteryData>() {
            @Override
            public void call(Subscriber<? super BatteryData> subscriber) {
                Log.d(LOG_TAG, "Collecting battery information");
                // A null receiver only returns the sticky intent, so nothing stays registered.
                Intent battery = mContext.registerReceiver(null,
                        new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

                int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                int percent = scale > 0 ? level * 100 / scale : level;
                int status = BatteryDataUtil.getBatteryStatus(
                        battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1));
                int health = BatteryDataUtil.getBatteryHealth(
                        battery.getIntExtra(BatteryManager.EXTRA_HEALTH, -1));

                subscriber.onNext(new BatteryData(status, percent, getCapacity(percent), health));
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Full charge capacity in mAh, worked out from the charge counter (µAh) at the current level;
     * 0 when the platform does not report it.
     */
    private double getCapacity(int percent) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || percent <= 0) {
            return 0;
        }
        BatteryManager batteryManager =
                (BatteryManager) mContext.getSystemService(Context.BATTERY_SERVICE);
        int chargeCounter =
                batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER);
        return chargeCounter <= 0 ? 0 : chargeCounter / 1000.0 * 100 / percent;
    }
}
