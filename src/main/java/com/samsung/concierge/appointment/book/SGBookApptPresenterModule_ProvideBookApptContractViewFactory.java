/*
 * Wraps the module's view method as a Factory. Each get calls provideBookApptContractView and
 * returns the result, throwing with the message shown if it is null. The module is checked for
 * null only by an assert.
 */
package com.samsung.concierge.appointment.book;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SGBookApptPresenterModule_ProvideBookApptContractViewFactory implements Factory<SGBookApptContract.View> {
    private final SGBookApptPresenterModule module;

    public SGBookApptPresenterModule_ProvideBookApptContractViewFactory(SGBookApptPresenterModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public SGBookApptContract.View get() {
        // The same view object comes back on every call, since the module holds a single one.
        return Preconditions.checkNotNull(module.provideBookApptContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SGBookApptContract.View> create(SGBookApptPresenterModule module) {
        return new SGBookApptPresenterModule_ProvideBookApptContractViewFactory(module);
    }
}
