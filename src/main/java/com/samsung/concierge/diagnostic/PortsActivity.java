/*
 * Hosts the port diagnostic screen under the shared MainActivity frame. start packs the market
 * type into the launch intent, and onCreate reads it back, inflates the layout, builds the
 * SensorComponent and adds a PortsFragment only if the container is empty. The fragment later
 * calls getSensorComponent to inject its presenters, so the component must exist before the
 * fragment's view is created.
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

public class PortsActivity extends MainActivity {

    private SensorComponent sensorComponent;

    private CommonUtils.MARKET_TYPE mMarketType;

    public static void start(Context context, CommonUtils.MARKET_TYPE mMarketType) {
        Intent starter = new Intent(context, PortsActivity.class);
        EnumUtil.serialize(mMarketType).to(starter);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before anything else in onCreate so that getDefaultTabId can use it once the frame
        // asks for the selected tab.
        mMarketType = EnumUtil.deserialize(CommonUtils.MARKET_TYPE.class).from(getIntent());
        setContentView(R.layout.activity_ports);
        // Built before the fragment is looked up or added, because PortsFragment.onCreateView
        // fetches this component to inject itself.
        initializeInjectors();

        PortsFragment portsFragment = (PortsFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_content);
        // After a configuration change the fragment manager has already restored the fragment into
        // R.id.fragment_content, so a new one is created and added only on a fresh start.
        if (portsFragment == null) {
            // Create the fragment
            portsFragment = PortsFragment.newInstance();
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), portsFragment, R.id.fragment_content);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.dashboard_diag_sensor_port);
    }

    @Override
    public String getLocalyticsScreenName() {
        return null;
    }

    @Override
    protected int getDefaultTabId() {
        // FULL selects tab_item_diagnostic; any other value, including null, selects menu_diag.
        return mMarketType == CommonUtils.MARKET_TYPE.FULL ? R.id.tab_item_diagnostic : R.id.menu_diag;
    }

    private void initializeInjectors() {
        // Combines the application-wide component and the activity module with a fresh
        // SensorModule; the result lives only as long as this activity instance.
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
