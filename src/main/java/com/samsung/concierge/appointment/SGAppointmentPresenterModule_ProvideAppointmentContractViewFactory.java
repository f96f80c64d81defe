/*
 * Supplies the module's view to Dagger on each get, throwing a NullPointerException with a message
 * if the module returns null. The constructor's assert only runs when assertions are enabled, and
 * create is a static shortcut for the constructor.
 */
package com.samsung.concierge.appointment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SGAppointmentPresenterModule_ProvideAppointmentContractViewFactory
        implements Factory<SGAppointmentContract.View> {
    private final SGAppointmentPresenterModule module;

    public SGAppointmentPresenterModule_ProvideAppointmentContractViewFactory(
            SGAppointmentPresenterModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public SGAppointmentContract.View get() {
        return Preconditions.checkNotNull(
                module.provideAppointmentContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SGAppointmentContract.View> create(
            SGAppointmentPresenterModule module) {
        return new SGAppointmentPresenterModule_ProvideAppointmentContractViewFactory(module);
    }
}
