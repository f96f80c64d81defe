/*
 * Supplies the view held by SupportsPresenterModule through the Factory interface. get() calls the
 * module's provider method each time and throws, with the quoted message, if the module returns
 * null. create is a static shortcut for the constructor.
 */
package com.samsung.concierge.supports;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupportsPresenterModule_ProvideSupportsContractViewFactory
        implements Factory<SupportsContract.View> {
    private final SupportsPresenterModule module;

    public SupportsPresenterModule_ProvideSupportsContractViewFactory(
            SupportsPresenterModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public SupportsContract.View get() {
        return Preconditions.checkNotNull(
                module.provideSupportsContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SupportsContract.View> create(SupportsPresenterModule module) {
        return new SupportsPresenterModule_ProvideSupportsContractViewFactory(module);
    }
}
