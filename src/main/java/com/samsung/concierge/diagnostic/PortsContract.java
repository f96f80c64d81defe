package com.samsung.concierge.diagnostic;

import com.samsung.concierge.BaseView;

/**
 * This specifies the contract between the view and the presenter
 */
public interface PortsContract {
    /**
     * Status callbacks name the port by the calling presenter's simple class name.
     */
    interface View extends BaseView<AccelerometerContract.Presenter> {
        void showOkStatus(String presenterName);

        void showFailStatus(String presenterName);
    }
}
