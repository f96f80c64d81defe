/*
 * Pairs the presenter and view interfaces of the add-device form. The view passes user input such
 * as category, model, serial and IMEI to the presenter. The presenter answers through the view's
 * update, invalid and submit-result methods.
 */
package com.samsung.concierge.devices.adddeviceform;

import com.samsung.concierge.BasePresenter;
import com.samsung.concierge.BaseView;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.models.GenericDevice;

import java.util.List;

public interface AddDeviceFormContract {
    interface Presenter extends BasePresenter { 

        /**
         * Takes all six form fields at once. The view interface offers finishSubmit with an id and
         * failSubmit for the two submit outcomes.
         */
        void onSubmitButtonClick(String productCategory, String modelCode, String modelName,
                                 String name, String serialNo, String imeiNo);

        void onOtherDeviceSelect();

        void onProductCategorySelect(String productCategory);

        void onModelNameSelect(String modelName);

        /**
         * Receives the same six fields as submit, so completeness can be checked before a submit
         * is attempted.
         */
        void checkAllFieldsFilled(String productCategory, String modelCode, String modelName, String name, String serialNo, String imeiNo);

        void validateSerialNumber(String serialNumber);

        void validateImei(String imeiNumber);

        void setCurrentSelectedColorCode(String colorCode);

        IConciergeCache getConciergeCache();
    }

    interface View extends BaseView<AddDeviceFormContract.Presenter> {

        void showLoadingDialog();

        void closeLoadingDialog();

        void finishSubmit(String id);

        void failSubmit();

        void updateUi();

        void updateModelNames(List<GenericDevice> allDevices);

        void updateModelNumberSuggestions(List<String> allDevices);

        void updateColorCodeSpinner(List<String> colorCode, String selectedColorCode);

        void invalidModelCode();

        void invalidSerialNumber(boolean isValid);

        void invalidNonMobileSerialNumber(boolean isValid);

        void updateSubmitButton(boolean enable);

        void invalidImei(boolean isValid);

        void showMainContent();
    }
}
