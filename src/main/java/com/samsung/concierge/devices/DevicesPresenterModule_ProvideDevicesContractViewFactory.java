/*
 * Wraps DevicesPresenterModule as a Factory so injection can ask it for the view; get() calls the
 * module each time and refuses a null result.
 */
package com.samsung.concierge.devices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DevicesPresenterModule_ProvideDevicesContractViewFactory implements Factory<DevicesContract.View> {

    private final DevicesPresenterModule module;

    public DevicesPresenterModule_ProvideDevicesContractViewFactory(DevicesPresenterModule module) {
        // Only checked when Java assertions are enabled; otherwise a null module fails later in
        // get().
        assert module != null;
        this.module = module;
    }

    @Override
    public DevicesContract.View get() {
        // Throws NullPointerException with this message if the module returns null, instead of
        // handing null to the presenter.
        return Preconditions.checkNotNull(
                module.provideDevicesContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DevicesContract.View> create(DevicesPresenterModule module) {
        return new DevicesPresenterModule_ProvideDevicesContractViewFactory(module);
    }
}
