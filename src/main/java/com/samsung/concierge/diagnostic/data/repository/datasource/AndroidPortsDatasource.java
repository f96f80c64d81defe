/*
 * Reads headphone and charger connection state synchronously and wraps each answer in an
 * Observable that emits one value. Headphone state comes from AudioManager. Charger state comes
 * from the sticky ACTION_BATTERY_CHANGED broadcast.
 */
package com.samsung.concierge.diagnostic.data.repository.datasource;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.BatteryManager;

import com.samsung.concierge.diagnostic.domain.entities.HeadphoneData;
import com.samsung.concierge.diagnostic.domain.entities.UsbData;

import rx.Observable;

public class AndroidPortsDatasource {
    private final Context mContext;
    private final AudioManager mAudioManager;

    public AndroidPortsDatasource(Context context) {
        mContext = context;
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * The check runs when this method is called, not on subscription, because Observable.just
     * holds an already computed value. Resubscribing replays the same answer.
     */
    public Observable<HeadphoneData> getAndroidHeadphoneData() {
        boolean hasAnythingPluggedIn = false;
        if (mAudioManager.isWiredHeadsetOn()) {
            hasAnythingPluggedIn = true;
        }
        HeadphoneData result = new HeadphoneData(hasAnythingPluggedIn);
        return Observable.just(result);
    }

    public Observable<UsbData> getAndroidUsbData() {
        // Check for usb connected
        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // Registering a null receiver registers nothing and returns the last sticky battery
        // broadcast.
        Intent batteryStatus = mContext.registerReceiver(null, ifilter);

        // -1 is the fallback when an extra is absent. It matches no plugged or status constant, so
        // it counts as not connected.
        int usbCharge = batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
        int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING;
        boolean isUsb = usbCharge == BatteryManager.BATTERY_PLUGGED_USB;
        boolean isAc = usbCharge == BatteryManager.BATTERY_PLUGGED_AC;

        // True when charging or plugged into USB or AC. For example, status charging with a
        // wireless plugged value still yields true through isCharging.
        UsbData result = new UsbData(isCharging || isUsb || isAc);
        return Observable.just(result);
    }
}
