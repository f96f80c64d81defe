/*
 * Hosts the accelerometer diagnostic screen inside the MainActivity shell. start() writes the
 * market type into the launching intent, and onCreate reads it back. onCreate then builds a
 * SensorComponent and attaches an AccelerometerFragment to contentFrame unless one is already
 * there. The fragment fetches the component through getSensorComponent when its view is created,
 * so initializeInjectors has to run before the fragment is added.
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

public class AccelerometerActivity extends MainActivity {
    private SensorComponent sensorComponent;
    private CommonUtils.MARKET_TYPE mMarketType;

    public static void start(Context context, CommonUtils.MARKET_TYPE marketType) {
        Intent intent = new Intent(context, AccelerometerActivity.class);
        EnumUtil.serialize(marketType).to(intent);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reads back the enum that start() serialized; it decides which tab id getDefaultTabId
        // returns.
        mMarketType = EnumUtil.deserialize(CommonUtils.MARKET_TYPE.class).from(getIntent());
        setContentView(R.layout.activity_diagnostic_accelerometer);
        initializeInjectors();

        AccelerometerFragment accelerometerFragment =
                (AccelerometerFragment)
                        getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        // After a configuration change the fragment manager restores the existing fragment, so a
        // new one is added only on first creation; otherwise two fragments would stack in
        // contentFrame.
        if (accelerometerFragment == null) {
            // Create the fragment
            accelerometerFragment = AccelerometerFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                    accelerometerFragment, R.id.contentFrame);

        }
    }

    /**
     * The empty body swallows the back press, so the user cannot leave during the test; the
     * fragment finishes this activity itself once a result is shown.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.acc_title);
    }

    @Override
    public String getLocalyticsScreenName() {
        return null;
    }

    @Override
    protected int getDefaultTabId() {
        // A FULL market selects nav_diagnostics; any other market type selects
        // nav_treatment_plans.
        return( mMarketType == CommonUtils.MARKET_TYPE.FULL)? R.id.nav_diagnostics : R.id.nav_treatment_plans;
    }

    /**
     * Chains the application component, as the diagnostic core, with this activity's module and a
     * new SensorModule; the fragment's presenter and Navigation are injected from the result.
     */
    private void initializeInjectors() {
        sensorComponent = DaggerSensorComponent.builder()
                .diagnosticCoreComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .sensorModule(new SensorModule())
                .build();
    }

    public SensorComponent getSensorComponent(){
        return sensorComponent;
    }
}
