/*
 * Defines the accelerometer test's view, which shows a pass or fail result, and an empty presenter
 * marker interface.
 */
package com.samsung.concierge.diagnostic;

import com.samsung.concierge.BasePresenter;
import com.samsung.concierge.BaseView;

public interface AccelerometerContract {
    interface View extends BaseView<AccelerometerContract.Presenter> {
        public void showOkStatus();
        public void showFailStatus();
    }

    interface Presenter extends BasePresenter {

    }
}
