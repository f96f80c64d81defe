/*
 * Declares the callbacks a presenter uses to report a Bluetooth check to its view as passed or
 * failed.
 */
package com.samsung.concierge.diagnostic;

import com.samsung.concierge.BaseView;
import com.samsung.concierge.diagnostic.domain.entities.BluetoothData;

public interface BluetoothContract {
    interface View extends BaseView<AccelerometerContract.Presenter> {
        void showOkStatus(BluetoothData result);
        void showFailStatus(BluetoothData result);
    }
}
