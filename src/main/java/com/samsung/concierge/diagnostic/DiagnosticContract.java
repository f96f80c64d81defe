/*
 * Pairs a diagnostic view, which renders battery, Wi-Fi, Bluetooth and charging-port results, with
 * a presenter that declares nothing beyond BasePresenter.
 */
package com.samsung.concierge.diagnostic;

import com.samsung.concierge.BasePresenter;
import com.samsung.concierge.BaseView;
import com.samsung.concierge.diagnostic.domain.entities.BatteryData;
import com.samsung.concierge.diagnostic.domain.entities.BluetoothData;
import com.samsung.concierge.diagnostic.domain.entities.WifiData;

public interface DiagnosticContract {

    interface View extends BaseView<Presenter> {
        void showBatteryStatus(BatteryData batteryData);
        void showWifiStatus(WifiData wifiData);
        void showBluetoothStatus(BluetoothData bluetoothData);
        /**
         * Takes only a flag for the charging port, unlike the other three methods, which take data
         * objects.
         */
        void showPortsStatus(boolean chargingPortStatus);
    }

    interface Presenter extends BasePresenter {

    }
}
