/*
 * Dagger module that supplies the form's view, passed in at construction, wherever
 * `AddDeviceFormContract.View` is injected.
 */
package com.samsung.concierge.devices.adddeviceform;

import dagger.Module;
import dagger.Provides;

@Module
public class AddDeviceFormPresenterModule {

    private final AddDeviceFormContract.View mView;

    public AddDeviceFormPresenterModule(AddDeviceFormContract.View view) {
        mView = view;
    }

    @Provides
    AddDeviceFormContract.View provideAddDeviceFormContractView() {
        return mView;
    }
}
