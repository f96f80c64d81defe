/*
 * Drives the add-device form: it reveals the form once device types are cached, narrows cached
 * generic devices by the chosen category and model name to fill spinners and model-number
 * suggestions, checks fields by category, and submits a new device through the use case. Two
 * fields carry state between calls: `mProductCategorySelected`, set from the chosen category, and
 * `mGenericDeviceList`, loaded for that category and read by every lookup. `subscribe` should run
 * before any validation or submit call, because it sets the category to an empty string that those
 * calls dereference. `unsubscribe` cancels the bus listener and any pending submission together.
 */
package com.samsung.concierge.devices.adddeviceform;

import android.content.Context;
import android.text.TextUtils;

import com.samsung.concierge.Navigation;
import com.samsung.concierge.R;
import com.samsung.concierge.RxEventBus;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.devices.domain.usecase.AddDeviceUseCase;
import com.samsung.concierge.devices.events.GetAllDeviceTypeEvent;
import com.samsung.concierge.metrics.ITracker;
import com.samsung.concierge.metrics.Tracker;
import com.samsung.concierge.models.AddDevice;
import com.samsung.concierge.models.Device;
import com.samsung.concierge.models.DeviceColor;
import com.samsung.concierge.models.DeviceCountry;
import com.samsung.concierge.models.DeviceType;
import com.samsung.concierge.models.GenericDevice;
import com.samsung.concierge.models.User;
import com.samsung.concierge.util.CommonUtils;
import com.samsung.concierge.util.DeviceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.MultipleAssignmentSubscription;

public class AddDeviceFormPresenter implements AddDeviceFormContract.Presenter {

    private final static String TAG = AddDeviceFormPresenter.class.getSimpleName();

    private final AddDeviceFormContract.View mView;
    private final ITracker mTracker;
    private final Navigation mNavigation;
    private AddDeviceUseCase mAddDeviceUseCase;

    private IConciergeCache mConciergeCache;
    private String mProductCategorySelected;
    private List<GenericDevice> mGenericDeviceList;
    private Context mContext;
    private AddDevice mSavedDevice;
    private String mCurrentSelectedColorCode;

    private boolean mSkippedFlag = true;

    private CompositeSubscription mSubscriptions;

    AddDeviceFormPresenter(Context context, AddDeviceFormContract.View addDeviceFormView,
                           IConciergeCache conciergeCache, AddDeviceUseCase useCase, ITracker tracker, Navigation navigation) {
        mContext = context;
        mView = addDeviceFormView;
        mConciergeCache = conciergeCache;
        mAddDeviceUseCase = useCase;
        mTracker = tracker;
        mNavigation = navigation;
        // Every bus and use-case subscription is added here so that `unsubscribe` cancels them
        // together; once it has run, a CompositeSubscription cancels anything added later at once.
        mSubscriptions = new CompositeSubscription(new MultipleAssignmentSubscription());
    }

    /**
     * Hands this presenter to the view so the view can call back into it.
     */
    void setupListeners() {
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        // Each `GetAllDeviceTypeEvent` re-runs `initProcess` on the main thread, so the form
        // appears when device types arrive after the screen opened; errors are only printed.
        mSubscriptions.add(RxEventBus.sAppBusSimple.observeEvents(GetAllDeviceTypeEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> initProcess(), throwable -> throwable.printStackTrace())
        );
        // The immediate check covers device types that were already cached before this call.
        initProcess();
        // Starting from an empty, non-null category keeps the `equalsIgnoreCase` calls in the
        // validators from failing before the user picks one.
        mProductCategorySelected = "";
        setSkipped(true);
    }

    /**
     * Shows the main content only when the cache holds at least one device type; otherwise it
     * waits for the next bus event.
     */
    private void initProcess() {
        List<DeviceType> deviceTypeList = mConciergeCache.getDeviceTypes();
        if (deviceTypeList != null && !deviceTypeList.isEmpty()) {
            mView.showMainContent();
        }
    }

    @Override
    public void unsubscribe() {
        mSubscriptions.unsubscribe();
        mNavigation.unsubscribe();
    }

    @Override
    public IConciergeCache getConciergeCache() {
        return mConciergeCache;
    }

    @Override
    public void onOtherDeviceSelect() {
        mView.updateModelNumberSuggestions(getModelNumberListSuggestions());
    }

    @Override
    public void onProductCategorySelect(String productCategory) {
        List<DeviceType> deviceTypeList = mConciergeCache.getDeviceTypes();
        if (deviceTypeList != null && !deviceTypeList.isEmpty()) {
            deviceTypeLoop:
            for (DeviceType deviceType : deviceTypeList) {
                if (deviceType.description.equalsIgnoreCase(productCategory)) {
                    mProductCategorySelected = deviceType.name;
                    break deviceTypeLoop;
                }
            }
        }

        // The device list is replaced whenever a category name is known, even by null or empty,
        // but the model-name spinner is updated only when the list has entries.
        if (!TextUtils.isEmpty(mProductCategorySelected)) {
            mGenericDeviceList = mConciergeCache.getGenericDevices(mProductCategorySelected);
            if (mGenericDeviceList != null && !mGenericDeviceList.isEmpty()) {
                mView.updateModelNames(mGenericDeviceList);
            }
        }
        mView.updateUi();
        // This test uses the displayed label, not the type name, so wearables and every non-mobile
        // category get country-filtered suggestions here, while phone and tablet wait for a model
        // name.
        if (!productCategory.equalsIgnoreCase("phone") &&
            !productCategory.equalsIgnoreCase("tablet")) {
            mView.updateModelNumberSuggestions(getModelNumberListFromCategory(productCategory));
        }
    }

    @Override
    public void onModelNameSelect(String modelName) {
        if (mGenericDeviceList != null && !mGenericDeviceList.isEmpty()) {
            mView.updateColorCodeSpinner(getColorCodeListFromModelName(modelName), mCurrentSelectedColorCode);
            mView.updateModelNumberSuggestions(getModelNumberListFromModelName(modelName));
        }
    }

    @Override
    public void setCurrentSelectedColorCode(String currentColorCode) {
        mCurrentSelectedColorCode = currentColorCode;
    }

    @Override
    public void checkAllFieldsFilled(String productCategory, String modelOfDevice, String color,
                                     String modelNumber, String serial, String imei) {
        boolean allFieldsFilled = true;

        if (TextUtils.isEmpty(mProductCategorySelected)) {
            allFieldsFilled = false;
        } else if (mProductCategorySelected.equalsIgnoreCase("phone")) {
            if (TextUtils.isEmpty(productCategory) || TextUtils.isEmpty(color) ||
                    TextUtils.isEmpty(modelOfDevice) || TextUtils.isEmpty(modelNumber) ||
                    TextUtils.isEmpty(serial) || TextUtils.isEmpty(imei) ||
                    modelOfDevice.equals(mContext.getString(R.string.devices_form_add_device_model_name)) ||
                    color.equals(mContext.getString(R.string.devices_form_add_device_color)) ||
                    !DeviceUtil.isMobileSerialNumberValid(serial) ||
                    !DeviceUtil.isMobileImeiValid(imei)) {
                allFieldsFilled = false;
            }
        } else if (mProductCategorySelected.equalsIgnoreCase("tablet")) {
            if (TextUtils.isEmpty(productCategory) || TextUtils.isEmpty(color) ||
                    TextUtils.isEmpty(modelOfDevice) || TextUtils.isEmpty(modelNumber) ||
                    TextUtils.isEmpty(serial) || modelOfDevice.equals(mContext.getString(R.string.devices_form_add_device_model_name)) ||
                    color.equals(mContext.getString(R.string.devices_form_add_device_color)) ||
                    !DeviceUtil.isMobileSerialNumberValid(serial)) {
                allFieldsFilled = false;
            }
        } else if (mProductCategorySelected.equalsIgnoreCase("wearables")) {
            if (TextUtils.isEmpty(productCategory) || TextUtils.isEmpty(color) ||
                    TextUtils.isEmpty(modelOfDevice) || TextUtils.isEmpty(modelNumber) ||
                    TextUtils.isEmpty(serial) || modelOfDevice.equals(mContext.getString(R.string.devices_form_add_device_model_name)) ||
                    color.equals(mContext.getString(R.string.devices_form_add_device_color)) ||
                    !DeviceUtil.isMobileSerialNumberValid(serial)) {
                allFieldsFilled = false;
            }
        } else {
            if (TextUtils.isEmpty(productCategory) || TextUtils.isEmpty(modelNumber) || TextUtils.isEmpty(serial)
                    || !DeviceUtil.isNonMobileSerialNumberValid(serial)) {
                allFieldsFilled = false;
            }
        }

        mView.updateSubmitButton(allFieldsFilled);
    }

    @Override
    public void validateSerialNumber(String serial) {
        if (mProductCategorySelected.equalsIgnoreCase("phone") ||
            mProductCategorySelected.equalsIgnoreCase("tablet") ||
            mProductCategorySelected.equalsIgnoreCase("wearables")) {
            if (!DeviceUtil.isMobileSerialNumberValid(serial)) {
                mView.invalidSerialNumber(false);
            }
        } else {
            if (!DeviceUtil.isNonMobileSerialNumberValid(serial)) {
                mView.invalidNonMobileSerialNumber(false);
            }
        }
    }

    @Override
    public void validateImei(String imei) {
        // A tablet with an empty IMEI is skipped because its IMEI is optional; every other
        // category, and any tablet IMEI that is present, is checked.
        if (!mProductCategorySelected.equalsIgnoreCase("tablet") || !TextUtils.isEmpty(imei)) {
            if (!DeviceUtil.isMobileImeiValid(imei)) {
                mView.invalidImei(false);
            }
        }
    }

    @Override
    public void onSubmitButtonClick(String deviceName, String modelNumber, String modelName,
                                    String color, String serial, String imei) {
        String colorCode = "";
        if (mProductCategorySelected.equalsIgnoreCase("phone") ||
            mProductCategorySelected.equalsIgnoreCase("tablet") ||
            mProductCategorySelected.equalsIgnoreCase("wearables")) {
            colorCode = getColorCodeFromColorString(modelNumber, color);
            // The model number must be among the country-filtered codes of the chosen model name,
            // so a code sold only in another country is rejected.
            if (!validateModelCode(modelNumber, modelName)) {
                mView.invalidModelCode();
                return;
            }
            if (!DeviceUtil.isMobileSerialNumberValid(serial)) {
                mView.invalidSerialNumber(true);
                return;
            }
            // A tablet IMEI is optional but must be valid if it was entered; a phone IMEI is
            // always required.
            if (mProductCategorySelected.equalsIgnoreCase("tablet") &&
                    !TextUtils.isEmpty(imei) && !DeviceUtil.isMobileImeiValid(imei)) {
                mView.invalidImei(true);
                return;
            }
            if (mProductCategorySelected.equalsIgnoreCase("phone") &&
                    !DeviceUtil.isMobileImeiValid(imei)) {
                mView.invalidImei(true);
                return;
            }
            // The duplicate check shows its own toast, so no view error call follows.
            if (isDeviceExist(serial, imei)) {
                return;
            }
        } else {
            // With no model name, any country entry of any cached generic device may match,
            // without a country filter.
            if (!validateModelCode(modelNumber, null)) {
                mView.invalidModelCode();
                return;
            }
            if (!DeviceUtil.isNonMobileSerialNumberValid(serial)) {
                mView.invalidNonMobileSerialNumber(true);
                return;
            }
            if (isDeviceExist(serial, imei)) {
                return;
            }
        }

        String productCode = modelNumber + colorCode;

        mView.showLoadingDialog();
        AddDevice device = new AddDevice(null, modelNumber, colorCode, serial, imei, productCode);
        device.deviceName = deviceName;
        // Marks the form as submitted rather than skipped before the request starts.
        setSkipped(false);
        mSavedDevice = device;
        processAddDevice(device);
    }

    public void setSkipped(boolean skipped) {
        this.mSkippedFlag = skipped;
    }

    /**
     * Returns false while no device list has been loaded. With a model name it depends on the
     * user's country, so a user without an address country gets an empty list and always fails;
     * without a model name it accepts any country's code.
     */
    private boolean validateModelCode(String modelNumber, String modelName) {
        if (mGenericDeviceList == null) {
            return false;
        } else {
            if (!TextUtils.isEmpty(modelName)) {
                List<String> modelNumberList = getModelNumberListFromModelName(modelName);
                for (String mName : modelNumberList) {
                    if (mName.equalsIgnoreCase(modelNumber)) {
                        return true;
                    }
                }
            } else {
                for (GenericDevice genericDevice : mGenericDeviceList) {
                    for (Map.Entry<String, DeviceCountry> countryEntry : genericDevice.countries.entrySet()) {
                        if (countryEntry.getValue().model_code.equalsIgnoreCase(modelNumber)) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
    }

    /**
     * Matches a device either by its own model code or by any of its country model codes, then
     * returns the first color whose display name equals `color` exactly, case included. Devices
     * without colors are skipped, and an empty string comes back when nothing matches.
     */
    private String getColorCodeFromColorString(String modelNumber, String color) {
        String colorCode = "";
        if (mGenericDeviceList != null && !mGenericDeviceList.isEmpty()) {
            for (GenericDevice genericDevice : mGenericDeviceList) {
                if (genericDevice.colors == null) {
                    continue;
                }
                if (genericDevice.model_code.equalsIgnoreCase(modelNumber)) {
                    for (Map.Entry<String, DeviceColor> colorEntry : genericDevice.colors.entrySet()) {
                        if (color.equals(colorEntry.getValue().color)) {
                            colorCode = colorEntry.getValue().color_code;
                            return colorCode;
                        }
                    }
                } else {
                    for (Map.Entry<String, DeviceCountry> countryEntry : genericDevice.countries.entrySet()) {
                        if (countryEntry.getValue().model_code.equalsIgnoreCase(modelNumber)) {
                            for (Map.Entry<String, DeviceColor> colorEntry : genericDevice.colors.entrySet()) {
                                if (color.equals(colorEntry.getValue().color)) {
                                    colorCode = colorEntry.getValue().color_code;
                                    return colorCode;
                                }
                            }
                        }
                    }
                }
            }
        }
        return colorCode;
    }

    /**
     * Collects distinct model codes from the loaded list whose ISO-3 country equals the user's
     * address country; with no user or no resolved country the list is empty.
     */
    private List<String> getModelNumberListFromCategory(String productCategory) {
        List<String> modelCodeList = new ArrayList<>();
        User user = mConciergeCache.getChinchillaUser();
        if (user!= null && CommonUtils.getUserCountry(user) != null) {
            if (mGenericDeviceList != null && !mGenericDeviceList.isEmpty()) {
                for (GenericDevice device : mGenericDeviceList) {
                    for (Map.Entry<String, DeviceCountry> entry : device.countries.entrySet()) {
                        String modelCode = entry.getValue().model_code;
                        if (!modelCodeList.contains(modelCode) && user.address.country.equals(entry.getValue().country_iso_code_3)) {
                            modelCodeList.add(modelCode);
                        }
                    }
                }
            }
        }
        return modelCodeList;
    }

    /**
     * Same country filter as above, limited to devices whose name matches `modelName` ignoring
     * case.
     */
    private List<String> getModelNumberListFromModelName(String modelName) {
        List<String> modelCodeList = new ArrayList<>();
        User user = mConciergeCache.getChinchillaUser();
        if (user!= null && CommonUtils.getUserCountry(user) != null) {
            if (mGenericDeviceList != null && !mGenericDeviceList.isEmpty()) {
                for (GenericDevice device : mGenericDeviceList) {
                    if (device.name.equalsIgnoreCase(modelName)) {
                        for (Map.Entry<String, DeviceCountry> entry : device.countries.entrySet()) {
                            String modelCode = entry.getValue().model_code;
                            if (!modelCodeList.contains(modelCode) && user.address.country.equals(entry.getValue().country_iso_code_3)) {
                                modelCodeList.add(modelCode);
                            }
                        }
                    }
                }
            }
        }
        return modelCodeList;
    }

    /**
     * Needs a user with a resolved country, yet adds every distinct model code without filtering
     * by country.
     */
    private List<String> getModelNumberListSuggestions() {
        List<String> modelCodeList = new ArrayList<>();
        User user = mConciergeCache.getChinchillaUser();
        if (user!= null && CommonUtils.getUserCountry(user) != null) {
            if (mGenericDeviceList != null && !mGenericDeviceList.isEmpty()) {
                for (GenericDevice device : mGenericDeviceList) {
                    for (Map.Entry<String, DeviceCountry> entry : device.countries.entrySet()) {
                        String modelCode = entry.getValue().model_code;
                        if (!modelCodeList.contains(modelCode)) {
                            modelCodeList.add(modelCode);
                        }
                    }
                }
            }
        }
        return modelCodeList;
    }

    /**
     * Returns color display names, not codes, in map iteration order and without removing
     * duplicates, for devices whose name matches ignoring case.
     */
    private List<String> getColorCodeListFromModelName(String modelName) {
        List<String> colorCodeList = new ArrayList<>();
        if (mGenericDeviceList != null && !mGenericDeviceList.isEmpty()) {
            for (GenericDevice device : mGenericDeviceList) {
                Map<String, DeviceColor> devicesColor = device.colors;
                if (devicesColor != null) {
                    if (device.name.equalsIgnoreCase(modelName)) {
                        for (Map.Entry<String, DeviceColor> entry : devicesColor.entrySet()) {
                            colorCodeList.add(entry.getValue().color);
                        }
                    }
                }
            }
        }
        return colorCodeList;
    }

    /**
     * Counts as a duplicate when an owned device has the same serial, or the same IMEI when both
     * IMEIs are non-empty; it shows the toast itself. A null owned-device list means no
     * duplicates.
     */
    private boolean isDeviceExist(String serial, String imei) {
        List<Device> ownedDevices = mConciergeCache.getOwnedDevices();
        if (ownedDevices == null) {
            return false;
        }

        // Loop through to check if the device is already added before
        for (Device device : ownedDevices) {
            if (device != null && device.getProductSerial().equals(serial)) {
                CommonUtils.toastMessage(mContext, mContext.getString(R.string.add_device_err_device_exists));
                return true;
            }
            if (device != null && !TextUtils.isEmpty(device.imei) && !TextUtils.isEmpty(imei) && device.imei.equals(imei)) {
                CommonUtils.toastMessage(mContext, mContext.getString(R.string.add_device_err_device_exists));
                return true;
            }
        }
        return false;
    }

    /**
     * Track Localytics in Add Device Screen
     */
    public void trackLocalytics(Tracker.AttributeValues.ADD_DEVICE_STATE addDeviceState, String modelNumber, String deviceName) {
        // Without a tracker nothing is recorded.
        if (mTracker != null) {
            mTracker.trackAddDevice(addDeviceState.value, modelNumber, deviceName, Tracker.AttributeValues.ADD_DEVICE_STATE.SKIPPED.value);
        }
    }

    /**
     * The request values must be set before `run()`; the subscription joins the composite so that
     * `unsubscribe` stops a pending request.
     */
    private void processAddDevice(AddDevice device) {
        AddDeviceUseCase.RequestValues requestValues = new AddDeviceUseCase.RequestValues(device);
        mAddDeviceUseCase.setRequestValues(requestValues);
        mSubscriptions.add(
                mAddDeviceUseCase.run().subscribe(new Subscriber<AddDeviceUseCase.ResponseValue>() {
                    @Override
                    public void onCompleted() {
                        // On success `onNext` has already closed the dialog, so the view may be
                        // asked to close it twice.
                        trackLocalytics(Tracker.AttributeValues.ADD_DEVICE_STATE.COMPLETED, device.model_code, device.deviceName);
                        mView.closeLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.closeLoadingDialog();
                        mView.failSubmit();
                    }

                    @Override
                    public void onNext(AddDeviceUseCase.ResponseValue responseValue) {
                        mView.closeLoadingDialog();
                        Device newAddedDevice = responseValue.getAddedDevice();
                        // A response counts as success only with a device that has a non-empty id;
                        // otherwise the view gets `failSubmit` even though no error was raised.
                        if (newAddedDevice != null && !TextUtils.isEmpty(newAddedDevice.id)) {
                            List<Device> ownedDevices = mConciergeCache.getOwnedDevices();
                            // The new device is added to the cache only when an owned-device list
                            // already exists there.
                            if (ownedDevices != null) {
                                mConciergeCache.addOwnedDevice(newAddedDevice);
                            }
                            mView.finishSubmit(newAddedDevice.id);
                        } else {
                            mView.failSubmit();
                        }
                    }
                }));
    }

    public Navigation navigation() {
        return mNavigation;
    }
}
