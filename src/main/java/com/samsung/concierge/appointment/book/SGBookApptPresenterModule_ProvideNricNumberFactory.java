/*
 * Wraps the module's NRIC method as a Factory whose get returns that string and refuses null.
 * create is the static way to build it for a given module.
 */
package com.samsung.concierge.appointment.book;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SGBookApptPresenterModule_ProvideNricNumberFactory implements Factory<String> {
    private final SGBookApptPresenterModule module;

    public SGBookApptPresenterModule_ProvideNricNumberFactory(SGBookApptPresenterModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public String get() {
        // A module built with a null NRIC fails here, when the string is first requested, not when
        // the module is constructed.
        return Preconditions.checkNotNull(module.provideNricNumber(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<String> create(SGBookApptPresenterModule module) {
        return new SGBookApptPresenterModule_ProvideNricNumberFactory(module);
    }
}
