/*
 * Pairs the devices view with its presenter. The view takes alerts, the device list and navigation
 * to device screens, and the presenter adds navigation and exposes the cache.
 */
package com.samsung.concierge.devices;

import com.samsung.concierge.BasePresenter;
import com.samsung.concierge.BaseView;
import com.samsung.concierge.NavigationPresenter;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.inbox.domain.model.AlertMessage;
import com.samsung.concierge.models.Device;

import java.util.List;

public interface DevicesContract {

    interface View extends BaseView<Presenter> {

        void showAlert(AlertMessage alertMessage);

        void showDevices(List<Device> devices);

        void showDeviceDetailsUi(Device device);

        void showDeviceRegisterWarrantyUi(Device device);
    }

    interface Presenter extends BasePresenter, NavigationPresenter {

        /**
         * The fragment passes this cache to DevicesAdapter when it builds its view.
         */
        IConciergeCache getConciergeCache();
    }
}
