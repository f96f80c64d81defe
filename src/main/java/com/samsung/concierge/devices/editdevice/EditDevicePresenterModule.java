/*
 * Dagger module that holds the view and device given when the screen is built and supplies them to
 * the graph. That graph builds EditDevicePresenter.
 */
package com.samsung.concierge.devices.editdevice;

import com.samsung.concierge.models.Device;

import dagger.Module;
import dagger.Provides;

@Module
public class EditDevicePresenterModule {
    private EditDeviceContract.View mView;
    private Device mDevice;

    public EditDevicePresenterModule(EditDeviceContract.View view, Device device) {
        mView = view;
        mDevice = device;
    }

    @Provides
    EditDeviceContract.View provideEditDeviceContractView() {
        return mView;
    }

    @Provides
    Device provideEditDevice() {
        return mDevice;
    }
}
