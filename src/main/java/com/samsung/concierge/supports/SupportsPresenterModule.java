package com.samsung.concierge.supports;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module that provides the {@link SupportsContract.View} needed to create the presenter.
 */
@Module
public class SupportsPresenterModule {

    private final SupportsContract.View mView;

    /**
     * The same view instance is returned for every provision.
     */
    public SupportsPresenterModule(SupportsContract.View view) {
        mView = view;
    }

    @Provides
    SupportsContract.View provideSupportsContractView() {
        return mView;
    }
}
