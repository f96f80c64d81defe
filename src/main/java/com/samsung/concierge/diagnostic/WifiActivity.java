/*
 * Hosts the Wi-Fi diagnostic screen, built the same way as the port and sensor screens. start puts
 * the market type into the intent extras, and onCreate restores it, sets the layout, builds a
 * SensorComponent and adds a WifiFragment unless one was restored. getSensorComponent exposes that
 * component to the hosted fragment, so it is built before the fragment is created.
 */
package com.samsung.concierge.diagnostic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.samsung.concierge.R;
import com.samsung.concierge.diagnostic.di.components.DaggerSensorComponent;
import com.samsung.concierge.diagnostic.di.components.SensorComponent;
import com.samsung.concierge.diagnostic.di.modules.SensorModule;
import com.samsung.concierge.main.MainActivity;
import com.samsung.concierge.util.ActivityUtils;
import com.samsung.concierge.util.CommonUtils;
import com.samsung.concierge.util.EnumUtil;

public class WifiActivity extends MainActivity {

    private SensorComponent sensorComponent;

    private CommonUtils.MARKET_TYPE mMarketType;

    public static void start(Context context, CommonUtils.MARKET_TYPE mMarketType) {
        Intent starter = new Intent(context, WifiActivity.class);
        EnumUtil.serialize(mMarketType).to(starter);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read first so that getDefaultTabId has a value when the frame asks for the selected tab.
        mMarketType = EnumUtil.deserialize(CommonUtils.MARKET_TYPE.class).from(getIntent());
        setContentView(R.layout.activity_wifi);
        // Must precede the fragment step so the component is ready when the fragment asks for it.
        initializeInjectors();

        WifiFragment wifiFragment = (WifiFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_content);
        // On recreation the fragment manager has already restored the fragment, and only a fresh
        // start adds one.
        if (wifiFragment == null) {
            // Create the fragment
            wifiFragment = WifiFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), wifiFragment, R.id.fragment_content);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.diagnostic_feature_wifi_title);
    }

    @Override
    public String getLocalyticsScreenName() {
        return null;
    }

    @Override
    protected int getDefaultTabId() {
        // FULL selects tab_item_diagnostic, and all other values, null included, select menu_diag.
        return mMarketType == CommonUtils.MARKET_TYPE.FULL ? R.id.tab_item_diagnostic : R.id.menu_diag;
    }

    private void initializeInjectors() {
        // Uses the same SensorModule setup as the other diagnostic screens, scoped to this
        // activity instance.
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
