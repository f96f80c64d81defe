/*
 * Dagger module that holds the view given to its constructor and supplies it wherever a
 * ManageTreatsContract.View is injected.
 */
package com.samsung.concierge.treats.manage;

import dagger.Module;
import dagger.Provides;

@Module
public class ManageTreatsPresenterModule {

    private final ManageTreatsContract.View mView;

    public ManageTreatsPresenterModule(ManageTreatsContract.View view) {

        mView = view;
    }

    @Provides
    public ManageTreatsContract.View provideManageTreatsContractView() {
        return mView;
    }
}
