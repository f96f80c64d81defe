/*
 * Hosts the battery diagnostic screen inside the MainActivity shell. start() writes the market
 * type into the intent, and onCreate reads it back. onCreate then builds a SensorComponent and
 * adds a BatteryFragment to contentFrame unless the fragment manager already restored one. Unlike
 * the accelerometer screen, back press falls through to the parent, so the user can leave.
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

public class BatteryActivity extends MainActivity {
    private SensorComponent sensorComponent;
    private CommonUtils.MARKET_TYPE mMarketType;

    public static void start(Context context, CommonUtils.MARKET_TYPE marketType) {
        Intent intent = new Intent(context, BatteryActivity.class);
        EnumUtil.serialize(marketType).to(intent);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restores the enum written by start(); getDefaultTabId depends on it.
        mMarketType = EnumUtil.deserialize(CommonUtils.MARKET_TYPE.class).from(getIntent());
        setContentView(R.layout.activity_diagnostic_battery);
        initializeInjectors();

        BatteryFragment batteryFragment =
                (BatteryFragment)
                        getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        // Skips the add after a configuration change, when the restored fragment is already in
        // contentFrame, to avoid a duplicate.
        if (batteryFragment == null) {
            // Create the fragment
            batteryFragment = BatteryFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                    batteryFragment, R.id.contentFrame);
        }
    }

    @Override
    public void onBackPressed() {
        // Defers to MainActivity's handling, so the user can leave the battery test with back.
        super.onBackPressed();
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.diagnostics_battery_title);
    }

    @Override
    public String getLocalyticsScreenName() {
        return null;
    }

    @Override
    protected int getDefaultTabId() {
        // A FULL market maps to nav_diagnostics; every other market type maps to
        // nav_treatment_plans.
        return( mMarketType == CommonUtils.MARKET_TYPE.FULL)? R.id.nav_diagnostics : R.id.nav_treatment_plans;
    }

    /**
     * Built before the fragment is added so the fragment can obtain its dependencies through
     * getSensorComponent.
     */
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
