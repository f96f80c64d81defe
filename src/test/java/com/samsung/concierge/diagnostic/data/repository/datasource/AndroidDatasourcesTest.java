/*
 * Tests the Android data sources behind the diagnostic checks on their own, without screens, by
 * reshaping Robolectric's shadows and reading the Rx results. The battery test follows the data
 * through BatteryTestImpl to its verdict. The Bluetooth, Wi-Fi and sensor tests cover the edge
 * cases: no Bluetooth feature, Wi-Fi still connecting, and a missing sensor. The static flags on
 * the Wi-Fi and Bluetooth sources are cleared after every test.
 */
package com.samsung.concierge.diagnostic.data.repository.datasource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Looper;

import com.samsung.concierge.diagnostic.data.entities.AndroidSensorSample;
import com.samsung.concierge.diagnostic.data.exception.SensorNotFoundException;
import com.samsung.concierge.diagnostic.data.util.BatteryDataUtil;
import com.samsung.concierge.diagnostic.domain.entities.BatteryData;
import com.samsung.concierge.diagnostic.domain.entities.DiagnosticResult;
import com.samsung.concierge.diagnostic.domain.entities.WifiData;
import com.samsung.concierge.diagnostic.domain.mappers.BatteryTestImpl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.concurrent.TimeUnit;

import rx.observers.TestSubscriber;
import rx.schedulers.Schedulers;

/**
 * The Android services behind the diagnostic checks, driven through Robolectric's shadows.
 */
@RunWith(RobolectricTestRunner.class)
public class AndroidDatasourcesTest {

    /**
     * The Robolectric application for the test; Robolectric supplies a new one for each test.
     */
    private final Application mContext = RuntimeEnvironment.getApplication();

    @After
    public void clearCaches() {
        // Static fields keep their values across tests, so they are reset to false after each one.
        AndroidWifiDatasource.hasPassed = false;
        AndroidWifiDatasource.isNormal = false;
        AndroidBluetoothDatasource.hasPassed = false;
    }

    @Test
    public void overheatingBatteryFailsWithItsLevelAndHealthText() {
        // Level 90 on a scale of 200 gives 45 percent, which is the level asserted below.
        mContext.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 90)
                .putExtra(BatteryManager.EXTRA_SCALE, 200)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_OVERHEAT));

        // The source's data is passed through BatteryTestImpl, and toBlocking().single() waits for
        // exactly one result.
        DiagnosticResult result = new AndroidBatteryDatasource(mContext).getAndroidBatteryData()
                .flatMap(new BatteryTestImpl()::performDetailedTest)
                .toBlocking().single();

        // The expected failing result for an overheating battery is 1, with the health text
        // "Overheating".
        assertEquals(1, result.getDiagnosticResult());
        BatteryData data = (BatteryData) result.getResultObject();
        assertEquals(45, data.getLevel());
        assertEquals(0, data.getStatus());
        assertEquals("Overheating", BatteryDataUtil.getBatteryHealthStr(data.getHealth(), mContext));
    }

    @Test
    public void phoneWithoutBluetoothGetsAResultAtOnce() {
        // The package manager now reports no Bluetooth feature.
        shadowOf(mContext.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH, false);

        // The one-second timeout makes the test fail with an error if the source never emits; both
        // the basic and the detailed source are expected to give status 1.
        assertEquals(1, new AndroidBluetoothDatasource(mContext).getAndroidBluetoothData()
                .timeout(1, TimeUnit.SECONDS).toBlocking().single().getStatus());
        assertEquals(1, new AndroidBluetoothDetailDatasource(mContext).getAndroidBluetoothData()
                .timeout(1, TimeUnit.SECONDS).toBlocking().single().getStatus());
    }

    @Test
    public void wifiStillConnectingWaitsForTheSupplicantBroadcastFromTheIoThread() throws Exception {
        WifiManager wm = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        wm.setWifiEnabled(true);
        // An empty connection info, and at 474 a network that is still connecting.
        shadowOf(wm).setConnectionInfo(ShadowWifiInfo.newInstance());
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTING, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTING));

        TestSubscriber<WifiData> subscriber = new TestSubscriber<>();
        // The io hook is not replaced in this class, so the source really runs on an io thread
        // while this thread waits.
        new AndroidWifiDetailDatasource(mContext).getAndroidWifiData()
                .subscribeOn(Schedulers.io()).subscribe(subscriber);
        Intent change = new Intent(WifiManager.SUPPLICANT_CONNECTION_CHANGE_ACTION);
        // Polls for up to 200 rounds of 10 ms, running the main looper each round, until a
        // receiver for the supplicant change is registered, and fails early if the source has
        // errored.
        for (int i = 0; i < 200 && shadowOf(mContext).getReceiversForIntent(change).isEmpty(); i++) {
            subscriber.assertNoErrors();
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Sent only once a receiver is listening; the idle that follows delivers it on the main
        // looper.
        mContext.sendBroadcast(change);
        shadowOf(Looper.getMainLooper()).idle();

        subscriber.assertNoErrors();
        // After the broadcast the first emitted WifiData is expected to have status 2.
        assertEquals(2, subscriber.getOnNextEvents().get(0).getStatus());
    }

    @Test
    public void missingSensorEndsWithAnErrorAndListensToNothing() {
        TestSubscriber<AndroidSensorSample> subscriber = new TestSubscriber<>();
        // No sensor was added to the sensor manager, so the request finds none.
        new AndroidSensorDatasource(mContext).getSensorSamples(0, 30).subscribe(subscriber);

        subscriber.assertError(SensorNotFoundException.class);
        SensorManager sm = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
        // Besides the error, no listener may be left registered on the sensor manager.
        assertTrue(shadowOf(sm).getListeners().isEmpty());
    }
}
