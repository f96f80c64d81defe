/*
 * Hosts GyroscopeFragment inside the MainActivity shell. The market type is carried in the
 * launching intent, and each activity builds its own SensorComponent, which the fragment uses to
 * inject itself.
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

public class GyroscopeActivity extends MainActivity{
    private SensorComponent sensorComponent;
    private CommonUtils.MARKET_TYPE mMarketType;

    /**
     * Writes the enum into the intent with EnumUtil; onCreate reads it back with the matching
     * deserialize.
     */
    public static void start(Context context, CommonUtils.MARKET_TYPE marketType) {
        Intent intent = new Intent(context, GyroscopeActivity.class);
        EnumUtil.serialize(marketType).to(intent);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMarketType = EnumUtil.deserialize(CommonUtils.MARKET_TYPE.class).from(getIntent());
        setContentView(R.layout.activity_gyroscope);
        // Builds the component before the fragment is added, because the fragment calls
        // getSensorComponent from onCreateView.
        initializeInjectors();
        // Set up the gyroscope fragment
        GyroscopeFragment gyroscopeFragment = (GyroscopeFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        // Reuses a fragment the manager already restored, for example after recreation, so a
        // second copy is not added.
        if (gyroscopeFragment == null) {
            // Create the fragment
            gyroscopeFragment = GyroscopeFragment.newInstance();
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), gyroscopeFragment, R.id.contentFrame);
        }
    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled while the test runs
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.title_diagnostic);
    }

    /**
     * Returns null as the screen name for this screen.
     */
    @Override
    public String getLocalyticsScreenName() {
        return null;
    }


    /**
     * FULL selects the home tab; any other value, including null when the intent carried no type,
     * selects the diagnostics tab.
     */
    @Override
    protected int getDefaultTabId() {
        return mMarketType == CommonUtils.MARKET_TYPE.FULL ? R.id.bottom_nav_home : R.id.bottom_nav_diagnostics;
    }


    /**
     * Combines the application component and activity module supplied by MainActivity with a new
     * SensorModule.
     */
    private void initializeInjectors() {
        sensorComponent = DaggerSensorComponent.builder()
                .diagnosticCoreComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .sensorModule(new SensorModule())
                .build();
    }

    /**
     * Null until onCreate has run initializeInjectors.
     */
    public SensorComponent getSensorComponent() {
        return sensorComponent;
    }
}
