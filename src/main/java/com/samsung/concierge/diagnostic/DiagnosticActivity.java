/*
 * Hosts the device diagnostic screen. It builds a Dagger sensor component, reads the market type
 * from the launching intent, asks for location permission, and adds a DiagnosticFragment to the
 * content frame once. Bluetooth and Wi-Fi results come back through onActivityResult and are
 * passed to the fragment and its navigation to start the matching test. While the activity is
 * alive it listens on the app event bus for a ShowDeviceSupportEvent, answers with a
 * DiagnosticFinishEvent and closes itself; onDestroy drops that subscription.
 */
package com.samsung.concierge.diagnostic;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.widget.Toast;

import com.samsung.concierge.R;
import com.samsung.concierge.RxEventBus;
import com.samsung.concierge.diagnostic.di.components.DaggerSensorComponent;
import com.samsung.concierge.diagnostic.di.components.SensorComponent;
import com.samsung.concierge.diagnostic.di.modules.SensorModule;
import com.samsung.concierge.diagnostic.events.DiagnosticFinishEvent;
import com.samsung.concierge.diagnostic.events.ShowDeviceSupportEvent;
import com.samsung.concierge.main.MainActivity;
import com.samsung.concierge.util.ActivityUtils;
import com.samsung.concierge.util.CommonUtils.MARKET_TYPE;
import com.samsung.concierge.util.EnumUtil;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class DiagnosticActivity extends MainActivity {

    public static final String LOG_TAG = DiagnosticActivity.class.getSimpleName();
    private DiagnosticFragment diagnosticFragment;

    private SensorComponent sensorComponent;

    /**
     * Read from the launching intent in onCreate and used only by getDefaultTabId to pick the
     * starting tab.
     */
    private MARKET_TYPE mMarketType;

    /**
     * Works from any Context because newIntent adds FLAG_ACTIVITY_NEW_TASK, which a non-Activity
     * context needs to start an activity.
     */
    public static void start(Context packageContext, MARKET_TYPE marketType) {
        packageContext.startActivity(newIntent(packageContext, marketType));
    }

    public static Intent newIntent(Context packageContext, MARKET_TYPE marketType) {
        Intent intent = new Intent(packageContext, DiagnosticActivity.class);
        // The market type travels as an intent extra so onCreate can read it back with the
        // matching EnumUtil.deserialize call.
        EnumUtil.serialize(marketType).to(intent);
        // CLEAR_TOP closes any activities above an existing diagnostic instance in the task
        // instead of stacking another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built right after super.onCreate and before the fragment is looked up or added, so
        // getSensorComponent returns a built component once the fragment exists.
        initializeInjectors();

        mMarketType = EnumUtil.deserialize(MARKET_TYPE.class).from(getIntent());

        setContentView(R.layout.activity_sensors);

        // The request is made only when neither fine nor coarse location is granted; holding
        // either one skips it. Code 200 is matched in onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission
                    .ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 200);
        }

        // After a configuration change the FragmentManager restores the fragment into
        // contentFrame, so it is reused; adding a fresh one every time would stack duplicates.
        diagnosticFragment = (DiagnosticFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (diagnosticFragment == null) {
            diagnosticFragment = DiagnosticFragment.newInstance();
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), diagnosticFragment, R.id.contentFrame);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 200:
                // Both entries must be granted. An empty array from a cancelled dialog shows the
                // toast, and so does a mixed answer such as [GRANTED, DENIED].
                if (grantResults.length != 2 || grantResults[0] != PackageManager.PERMISSION_GRANTED ||
                        grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "Please enable LOCATION permission to access bluetooth " +
                            "diagnostics.", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(LOG_TAG, "Request Code:" + requestCode);
        Log.d(LOG_TAG, "Result Code:" + resultCode);

        // For request code 0, any result except RESULT_CANCELED is taken as Bluetooth on. The
        // fragment then shows the normal Bluetooth state and starts the Bluetooth test.
        if (requestCode == 0) {
            if (resultCode != RESULT_CANCELED) {
                Log.d(LOG_TAG, "Bluetooth turned on...");
                diagnosticFragment.showBluetoothNormal();
                diagnosticFragment.mNavigation.startDiagnosticBluetooth();
            }
        } else if (requestCode == 1) {
            // For request code 1 the result code is ignored; the Wi-Fi test starts only if
            // WifiManager reports Wi-Fi as enabled.
            WifiManager wm = (WifiManager) getSystemService(Context.WIFI_SERVICE);
            if (wm.isWifiEnabled()) {
                Log.d(LOG_TAG, "Wifi turned on...");
                diagnosticFragment.mNavigation.startDiagnosticWifi();
            }
        }
    }

    private Subscription mSubscription;

    @Override
    protected void onResume() {
        super.onResume();
        // The null check makes later resumes keep the first subscription rather than add another
        // listener each time the screen comes back to the foreground.
        if (mSubscription == null) {
            mSubscription = RxEventBus.sAppBusWithLatest.observeEvents(ShowDeviceSupportEvent
                    .class).observeOn(AndroidSchedulers.mainThread()).subscribe(device -> {
                RxEventBus.sAppBusWithLatest.post(DiagnosticFinishEvent.class);
                finish();
            }, Throwable::printStackTrace);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing here stops the bus from finishing an activity that is already destroyed.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.diagnostic);
    }

    @Override
    public String getLocalyticsScreenName() {
        return null;
    }

    @Override
    protected int getDefaultTabId() {
        // FULL opens on the repair tab; any other value, null included, opens on the support tab.
        return mMarketType == MARKET_TYPE.FULL ? R.id.tab_repair : R.id.tab_support;
    }

    private void initializeInjectors() {
        // Layers the sensor module on the application-level component and the activity module from
        // the parent class, with a new SensorModule for each activity.
        sensorComponent = DaggerSensorComponent
                .builder()
                .diagnosticCoreComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .sensorModule(new SensorModule())
                .build();
    }

    public SensorComponent getSensorComponent() {
        return sensorComponent;
    }
}
