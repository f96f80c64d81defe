/*
 * Adds injection methods for the diagnostic screens on top of every accessor in
 * DiagnosticCoreComponent, so one component can both expose dependencies and fill fragment fields.
 */
package com.samsung.concierge.diagnostic.di.components;

import com.samsung.concierge.diagnostic.AccelerometerFragment;
import com.samsung.concierge.diagnostic.BatteryFragment;
import com.samsung.concierge.diagnostic.BluetoothFragment;
import com.samsung.concierge.diagnostic.DiagnosticFragment;
import com.samsung.concierge.diagnostic.GyroscopeFragment;
import com.samsung.concierge.diagnostic.PortsFragment;
import com.samsung.concierge.diagnostic.SensorsFragment;
import com.samsung.concierge.diagnostic.WifiFragment;

public interface SensorComponent extends DiagnosticCoreComponent {
    /**
     * Each overload takes one fragment type, and the overload is picked by the argument's static
     * type.
     */
    void inject(SensorsFragment sensorsFragment);
    void inject(AccelerometerFragment accelerometerFragment);
    void inject(GyroscopeFragment gyroscopeFragment);
    void inject(BatteryFragment batteryFragment);
    void inject(PortsFragment portsFragment);
    void inject(BluetoothFragment bluetoothFragment);
    void inject(WifiFragment wifiFragment);
    void inject(DiagnosticFragment diagnosticFragment);
}
