/*
 * Dagger module that keeps the view and device given to its constructor and returns those same
 * instances from its two provider methods.
 */
package com.samsung.concierge.devices.mydevice;

import com.samsung.concierge.models.Device;

import dagger.Module;
import dagger.Provides;

@Module
public class MyDevicePresenterModule {

    private final MyDeviceContract.View mView;
    private final Device mDevice;

    MyDevicePresenterModule(MyDeviceContract.View view, Device device) {
        mView = view;
        mDevice = device;
    }

    @Provides
    MyDeviceContract.View provideMyDeviceContractView() {
        return mView;
    }

    @Provides
    Device provideDevice() {
        return mDevice;
    }
}
