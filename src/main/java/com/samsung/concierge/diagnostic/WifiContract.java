package com.samsung.concierge.diagnostic;

import com.samsung.concierge.BaseView;
import com.samsung.concierge.diagnostic.domain.entities.WifiData;

/**
 * This specifies the contract between the view and the presenter
 */
public interface WifiContract {
    /**
     * Both outcomes pass the WifiData the result was based on, so the view can show details for a
     * pass or a fail.
     */
    interface View extends BaseView<AccelerometerContract.Presenter> {
        void showOkStatus(WifiData data);

        void showFailStatus(WifiData data);
    }
}
