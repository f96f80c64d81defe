/*
 * Hosts the Bluetooth check. start packs the market type into the launch intent, and onCreate
 * unpacks it, builds the sensor component and attaches one BluetoothFragment. The fragment later
 * pulls its presenter from getSensorComponent. A back press stops the running tests before the
 * normal back handling runs.
 */
package com.samsung.concierge.diagnostic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.samsung.concierge.R;
import com.samsung.concierge.diagnostic.di.components.DaggerSensorComponent;
import com.samsung.concierge.diagnostic.di.components.SensorComponent;
import com.samsung.concierge.diagnostic.di.modules.SensorModule;
import com.samsung.concierge.main.MainActivity;
import com.samsung.concierge.util.ActivityUtils;
import com.samsung.concierge.util.CommonUtils;
import com.samsung.concierge.util.EnumUtil;

public class BluetoothActivity extends MainActivity {
    public static final String LOG_TAG = BluetoothFragment.class.getSimpleName();

    private BluetoothFragment bluetoothFragment;
    private SensorComponent sensorComponent;
    private CommonUtils.MARKET_TYPE mMarketType;

    /**
     * Launch through start so the market type is on the intent; onCreate reads it back from
     * getIntent.
     */
    public static void start(Context context, CommonUtils.MARKET_TYPE marketType) {
        Intent startIntent = new Intent(context, BluetoothActivity.class);
        EnumUtil.serialize(marketType).to(startIntent);
        context.startActivity(startIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMarketType = (CommonUtils.MARKET_TYPE) EnumUtil.deserialize(CommonUtils.MARKET_TYPE.class).from(getIntent());
        setContentView(R.layout.bluetooth_activity);

        // The component is built before the fragment is attached, because the fragment injects
        // itself from it in onCreateView.
        initializeInjectors();

        // Reusing a fragment already in content_frame keeps a recreated activity from adding a
        // second copy.
        bluetoothFragment = (BluetoothFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (bluetoothFragment == null) {
            bluetoothFragment = BluetoothFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), bluetoothFragment, R.id.content_frame);
        }
    }

    @Override
    public void onBackPressed() {
        Log.d(LOG_TAG, "Pressed the back button...");

        // The presenter's tests are stopped before the default back handling closes the screen,
        // which relies on onCreate having assigned bluetoothFragment.
        bluetoothFragment.bluetoothPresenter.stopTests();
        super.onBackPressed();
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.ct_test_card_bluetooth);
    }

    @Override
    public String getLocalyticsScreenName() {
        return null;
    }

    @Override
    protected int getDefaultTabId() {
        // Only the FULL market type selects the diagnostic tab; any other value, including null,
        // falls back to my_phone.
        return mMarketType == CommonUtils.MARKET_TYPE.FULL ? R.id.diagnostic_menu_tab : R.id.my_phone;
    }

    private void initializeInjectors() {
        sensorComponent = DaggerSensorComponent.builder()
                .diagnosticCoreComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .sensorModule(new SensorModule())
                .build();
    }

    public SensorComponent getSensorComponent() {
        return sensorComponent;
    }
}
