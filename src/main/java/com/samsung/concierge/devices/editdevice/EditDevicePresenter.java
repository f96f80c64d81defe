/*
 * Drives the edit-device screen: it fills the view from cached device types and model codes,
 * checks user input, and sends the edited device to the update use case. Call order is
 * setupListeners to attach itself to the view, then subscribe, then unsubscribe when the screen
 * goes away. Data flows from IConciergeCache into the view through initProcess. It flows back from
 * the view into updateDevice, which checks model code, serial and IMEI in that order. On success
 * it replaces the cached copy of the device. mGenericDeviceList is shared state: initProcess fills
 * it, and both the model spinner and validateModelCode read it.
 */
package com.samsung.concierge.devices.editdevice;

import android.content.Context;

import com.samsung.concierge.Navigation;
import com.samsung.concierge.R;
import com.samsung.concierge.RxEventBus;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.devices.domain.usecase.UpdateDevice;
import com.samsung.concierge.devices.events.GetAllDeviceTypeEvent;
import com.samsung.concierge.models.Device;
import com.samsung.concierge.models.DeviceCountry;
import com.samsung.concierge.models.DeviceType;
import com.samsung.concierge.models.GenericDevice;
import com.samsung.concierge.models.User;
import com.samsung.concierge.util.CommonUtils;
import com.samsung.concierge.util.DeviceUtil;
import com.samsung.concierge.util.PrefUtils;
import com.samsung.concierge.util.ProgressObservable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class EditDevicePresenter implements EditDeviceContract.Presenter {
    private final Context mContext;
    private final Navigation mNavigation;
    private final IConciergeCache mConciergeCache;
    private final UpdateDevice mUpdateDevice;
    private final EditDeviceContract.View mEditDeviceView;

    /**
     * Holds the bus and update subscriptions so that unsubscribe can drop them all at once.
     */
    private CompositeSubscription mSubscriptions;

    /**
     * Stays null until initProcess finds cached device types, so any model code check run before
     * then fails.
     */
    private List<GenericDevice> mGenericDeviceList;
    /**
     * Category of the device being edited, read once from the device given at construction; it
     * chooses which serial number rule applies.
     */
    private String mDeviceType;
    Device mDevice;

    EditDevicePresenter(Context context, Device device, Navigation navigation,
                        IConciergeCache conciergeCache, UpdateDevice updateDevice,
                        EditDeviceContract.View editDeviceView) {
        mContext = context;
        mDevice = device;
        mNavigation = navigation;
        mConciergeCache = conciergeCache;
        mUpdateDevice = updateDevice;
        mEditDeviceView = editDeviceView;

        mSubscriptions = new CompositeSubscription();
        // A null device gives an empty category instead of a NullPointerException at this point.
        mDeviceType = mDevice == null? "" : mDevice.device.device_type;
    }

    void setupListeners() {
        mEditDeviceView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        // Runs initProcess again on the main thread whenever the device type list is reported, so
        // the screen fills in once the types arrive.
        mSubscriptions.add(RxEventBus.sAppBusSimple.observeEvents(GetAllDeviceTypeEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getAllDeviceTypeEvent -> initProcess(), Throwable::printStackTrace));

        // Also runs at once, for the case where the device types are already cached.
        initProcess();
    }

    /**
     * Does nothing while no device types are cached; the GetAllDeviceTypeEvent listener calls it
     * again later. The model spinner appears only when generic devices exist for this category.
     */
    private void initProcess() {
        List<DeviceType> deviceTypeList = mConciergeCache.getDeviceTypes();

        if (deviceTypeList != null && !deviceTypeList.isEmpty()) {
            mEditDeviceView.showMainContent();
            mEditDeviceView.showEditDevice(mDevice);

            mGenericDeviceList = mConciergeCache.getGenericDevices(mDeviceType);
            if (mGenericDeviceList != null && !mGenericDeviceList.isEmpty()) {
                List<String> modelList = getModelNumberListForDevice(mDevice);

                mEditDeviceView.showModelNumberSpinner(modelList);
            }
        }
    }

    @Override
    public void unsubscribe() {
        // clear() cancels every subscription but keeps the composite usable, so a later subscribe
        // can add to it again.
        mSubscriptions.clear();
        mNavigation.unsubscribe();
    }

    @Override
    public String getProductCategory() {
        return mDeviceType;
    }

    @Override
    public void validateSerialNumber(String serialNumber) {
        // Live field check, with the same rules as updateDevice. The flag passed to the view is
        // false here and true in updateDevice.
        if (mDeviceType.equalsIgnoreCase("phone") || mDeviceType.equalsIgnoreCase("tablet")
                || mDeviceType.equalsIgnoreCase("wearables")) {
            if (!DeviceUtil.isMobileSerialNumberValid(serialNumber)) {
                mEditDeviceView.showSerialNumberInvalidMessage(false);
            }
        } else {
            if (!DeviceUtil.isNonMobileSerialNumberValid(serialNumber)) {
                mEditDeviceView.showTvSerialNumberInvalidMessage(false);
            }
        }
    }

    /**
     * Accepts the code only if it matches, ignoring case, one of the country-filtered codes for
     * the device. An empty candidate list gives false.
     */
    private boolean validateModelCode(Device device) {
        boolean isValid = false;
        if (mGenericDeviceList != null) {
            List<String> modelList = getModelNumberListForDevice(device);
            for (String temp : modelList) {
                if (temp.equalsIgnoreCase(device.model_code)) {
                    isValid = true;
                    break;
                }
            }
        }
        return isValid;
    }

    @Override
    public void validateImei(String imei) {
        if (!DeviceUtil.isMobileImeiValid(imei)) {
            mEditDeviceView.showImeiInvalidMessage(false);
        }
    }

    @Override
    public void updateDevice(Device updatedDevice) {
        // Does nothing if the view is no longer active. Each check below shows its own message and
        // returns, so only the first failure is reported.
        if (mEditDeviceView.isActive()) {
            if (!validateModelCode(updatedDevice)) {
                mEditDeviceView.invalidModelCode();
                return;
            }

            // Validate serial number
            if (mDeviceType.equalsIgnoreCase("phone") || mDeviceType.equalsIgnoreCase("tablet")
                    || mDeviceType.equalsIgnoreCase("wearables")) {
                if (!DeviceUtil.isMobileSerialNumberValid(updatedDevice.getProductSerial())) {
                    mEditDeviceView.showSerialNumberInvalidMessage(true);
                    return;
                }
            } else {
                if (!DeviceUtil.isNonMobileSerialNumberValid(updatedDevice.getProductSerial())) {
                    mEditDeviceView.showTvSerialNumberInvalidMessage(true);
                    return;
                }
            }

            // Validate IMEI
            boolean imeiRequired = (updatedDevice.device.device_type.equalsIgnoreCase("phone"));
            if (imeiRequired) {
                if (!DeviceUtil.isMobileImeiValid(updatedDevice.imei)) {
                    mEditDeviceView.showImeiInvalidMessage(true);
                    return;
                }
            }

            // Wraps the update in a progress dialog showing the please-wait text, then unwraps the
            // returned Device and delivers it on the main thread.
            mSubscriptions.add(ProgressObservable
                    .fromObservable(mUpdateDevice.run(new UpdateDevice.RequestValues(updatedDevice)),
                            mContext, null, mContext.getString(R.string.please_wait), true, false)
                    .map(UpdateDevice.ResponseValue::getDevice)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Device>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable error) {
                            error.printStackTrace();
                            mEditDeviceView.showFailSavedMessage("");
                        }

                        @Override
                        public void onNext(Device device) {
                            // A response counts as failed only when it carries a device error
                            // whose success flag is false; a device with no error object is
                            // treated as saved.
                            if (device.deviceError != null && !device.deviceError.success) {
                                mEditDeviceView.showFailSavedMessage("");
                            } else {
                                PrefUtils.getInstance().markCurrentDeviceModelNumberEntered();
                                // The old copy is deleted before the new one is added, so the
                                // owned list does not hold the device twice.
                                mConciergeCache.deleteOwnedDevice(mDevice); // Remove old copy
                                mConciergeCache.addOwnedDevice(device);
                                mConciergeCache.setSelectedDevice(device);
                                // The view is checked again because it may have closed while the
                                // request was running.
                                if (mEditDeviceView.isActive()) {
                                    mEditDeviceView.showUpdatedDevice(device);
                                }

                                // Marks the cached owned-device and current-device data as stale.
                                PrefUtils.getInstance().setCachedOwnedDevicesDirty();
                                PrefUtils.getInstance().setCachedCurrentDeviceDirty();
                            }
                        }
                    }));
        }
    }

    @Override
    public Navigation navigation() {
        return mNavigation;
    }

    /**
     * Returns an empty list unless the cached user has a country. A generic device matches when
     * its model code is a substring of the device's model code, ignoring case. For example,
     * generic "SM-G950" matches device "sm-g950fzka". From each match it collects the country
     * model codes whose ISO-3 code equals the user's address country, and skips duplicates.
     */
    private List<String> getModelNumberListForDevice(Device device) {
        List<String> modelCodeList = new ArrayList<>();
        User user = mConciergeCache.getChinchillaUser();
        if (user != null && CommonUtils.getUserCountry(user) != null) {
            if (mGenericDeviceList != null && !mGenericDeviceList.isEmpty()) {
                for (GenericDevice temp : mGenericDeviceList) {
                    if (device.getModelCode().toLowerCase().contains(temp.model_code.toLowerCase())) {
                        for (Map.Entry<String, DeviceCountry> entry : temp.countries.entrySet()) {
                            String modelCode = entry.getValue().model_code;
                            if (!modelCodeList.contains(modelCode)
                                    && user.address.country.equals(entry.getValue().country_iso_code_3)) {
                                modelCodeList.add(modelCode);
                            }
                        }
                    }
                }
            }
        }

        return modelCodeList;
    }
}
