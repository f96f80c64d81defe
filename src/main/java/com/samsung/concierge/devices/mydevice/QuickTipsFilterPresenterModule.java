/*
 * Dagger module that holds the view given at construction and supplies it wherever a
 * QuickTipsFilterContract.View is injected, such as the presenter's constructor.
 */
package com.samsung.concierge.devices.mydevice;

import dagger.Module;
import dagger.Provides;

@Module
public class QuickTipsFilterPresenterModule {

    private final QuickTipsFilterContract.View mView;

    public QuickTipsFilterPresenterModule(QuickTipsFilterContract.View view) {
        mView = view;
    }

    @Provides
    QuickTipsFilterContract.View provideQuickTipsFilterContractView() {
        return mView;
    }

}
