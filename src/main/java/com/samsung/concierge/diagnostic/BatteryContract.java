/*
 * Defines the battery test view, which shows pass or fail together with the measured BatteryData;
 * it reuses the accelerometer presenter type.
 */
package com.samsung.concierge.diagnostic;

import com.samsung.concierge.BaseView;
import com.samsung.concierge.diagnostic.domain.entities.BatteryData;

public interface BatteryContract {
    interface View extends BaseView<AccelerometerContract.Presenter> {
        public void showOkStatus(BatteryData result);
        public void showFailStatus(BatteryData result);
    }
}
