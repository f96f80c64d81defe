/*
 * Binds the one view instance given at construction wherever DevicesContract.View is injected.
 */
package com.samsung.concierge.devices;

import dagger.Module;
import dagger.Provides;

@Module public class DevicesPresenterModule {

    private final DevicesContract.View mView;

    public DevicesPresenterModule(DevicesContract.View view) {
        mView = view;
    }

    @Provides
    DevicesContract.View provideDevicesContractView() {
        return mView;
    }

}
