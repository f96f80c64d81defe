/*
 * Tracks battery level and charging state from battery broadcasts. The Intent overload first
 * records in DeviceUtil whether the device is charging, and the Bundle overload then reads that
 * flag. While charging, it resets the stored level. Otherwise it compares the current percentage
 * with the one saved under battery_level, records a stat on drops, and saves the new value.
 */
package com.samsung.concierge.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Bundle;

import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.RxEventBus;
import com.samsung.concierge.devices.events.UpdateAlertEvent;
import com.samsung.concierge.devices.events.UpdateRemainingTimeEvent;
import com.samsung.concierge.notification.NotificationType;
import com.samsung.concierge.util.CommonUtils;
import com.samsung.concierge.util.DeviceUtil;
import com.samsung.concierge.util.MySamsungUtil;
import com.samsung.concierge.util.PreferencesUtil;

import org.easyrules.api.RulesEngine;

import javax.inject.Inject;

public class BatteryLevelReceiver extends BroadcastReceiver {
    private static final String TAG = BatteryLevelReceiver.class.getSimpleName();
    private Context mContext;
    private Bundle mBundle;

    @Inject
    RulesEngine mRulesEngine;

    @Override
    public void onReceive(Context context, Intent intent) {
        mContext = context;
        ConciergeApplication conciergeApplication = (ConciergeApplication) context.getApplicationContext();
        conciergeApplication.getComponent().inject(this);
        mRulesEngine = ConciergeApplication.getRulesEngine();

        // This must run before the bundle is handled, because isCharging reads the flag that this
        // call sets.
        updateChargingStatus(intent);

        onReceive(context, intent.getExtras());
    }

    void onReceive(Context context, Bundle extras) {
        mContext = context;
        mBundle = extras;

        // A broadcast without extras changes only the charging flag, not the stored level.
        if (mBundle != null) {
            if (isCharging()) {
                resetCharge();
            } else {
                if (trigger()) {
                }
                // Saving after trigger means each broadcast is compared against the percentage
                // from the one before it.
                PreferencesUtil.getInstance().putInt("battery_level", chargePercentage());
            }
        }
    }

    private int level() {
        // Get the battery level.
        return mBundle.getInt(BatteryManager.EXTRA_LEVEL, -1);
    }
    private float scale() {
        // Get the battery scale.
        return mBundle.getInt(BatteryManager.EXTRA_SCALE, -1);
    }

    private void updateChargingStatus(Intent intent) {
        String action = intent.getAction();

        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        // Plugging in clears the low-battery alert preference. Only if the app event bus has
        // subscribers does it post refresh events for remaining time and alerts.
        if (Intent.ACTION_POWER_CONNECTED.equals(action)) {
            MySamsungUtil.updateAlertSharePrefs(NotificationType.NOTIF_BATTERY_RUNNING_LOW);
            if (RxEventBus.sAppBusSimple.hasObervables()) {
                RxEventBus.sAppBusSimple.post(new UpdateRemainingTimeEvent());
                RxEventBus.sAppBusSimple.post(new UpdateAlertEvent());
            }
        }
        // An explicit status extra wins, and FULL counts as charging. Without that extra, only the
        // connect and disconnect actions set the flag; any other action leaves it unchanged.
        if (status != -1) {
            DeviceUtil.setDeviceCharging(status == BatteryManager.BATTERY_STATUS_CHARGING
                    || status == BatteryManager.BATTERY_STATUS_FULL);
        } else if (Intent.ACTION_POWER_CONNECTED.equals(action)
                || Intent.ACTION_POWER_DISCONNECTED.equals(action)) {
            DeviceUtil.setDeviceCharging(Intent.ACTION_POWER_CONNECTED.equals(action));
        }
    }

    private boolean isCharging(){
        return DeviceUtil.isDeviceCharging();
    }

    private int chargePercentage(){
        // Float division avoids integer truncation: a level of 26 on a scale of 200 gives 0.13 *
        // 100, which rounds to 13.
        return Math.round((level() / scale()) * 100);
    }

    /**
     * After a reset, the next unplugged reading is compared with 50. A reading of 80 records
     * nothing and is saved, while 40 records a stat.
     */
    private void resetCharge() {
        PreferencesUtil.getInstance().putInt("battery_level", 50);
        PreferencesUtil.getInstance().putLong("battery_previous_logged_time", 0L);
    }

    private boolean trigger() {
        boolean pokeScreen = false;

        // Record a stat whenever the level drops; report true only when it falls to 13%
        if ((chargePercentage() == 13) && (previousChargePercentage() > 13)) {
            CommonUtils.recordBatteryStat();
            pokeScreen = true;
        } else if (previousChargePercentage() > chargePercentage()) {
            CommonUtils.recordBatteryStat();
            pokeScreen = false;
        }

        return pokeScreen;
    }

    private int previousChargePercentage() {
        // With nothing saved yet, 100 is assumed, so any first reading below 100 counts as a drop.
        return PreferencesUtil.getInstance().getInt("battery_level", 100);
    }
}
