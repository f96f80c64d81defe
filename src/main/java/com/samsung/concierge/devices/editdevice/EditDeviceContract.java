/*
 * Pairs the view and presenter roles of the edit-device screen. The presenter validates IMEI and
 * serial input, saves a device and reports its product category. The view answers with per-field
 * invalid messages, a save-failure message, the updated device, the main content or a list of
 * model codes to choose from.
 */
package com.samsung.concierge.devices.editdevice;

import com.samsung.concierge.BasePresenter;
import com.samsung.concierge.BaseView;
import com.samsung.concierge.NavigationPresenter;
import com.samsung.concierge.models.Device;

import java.util.List;

public class EditDeviceContract {

    interface View extends BaseView<Presenter> {
        boolean isActive();

        void showEditDevice(Device device);

        void showImeiInvalidMessage(boolean isImeiInvalid);

        void showTvSerialNumberInvalidMessage(boolean isImeiInvalid);

        void showSerialNumberInvalidMessage(boolean isSerialNumberInvalid);

        void showFailSavedMessage(String failMessage);

        void showMainContent();

        void showUpdatedDevice(Device device);

        void showModelNumberSpinner(List<String> modelCodes);

        void invalidModelCode();
    }

    interface Presenter extends BasePresenter, NavigationPresenter {
        void validateImei(String imei);

        void validateSerialNumber(String serialNum);

        void updateDevice(Device device);

        String getProductCategory();
    }
}
