package com.samsung.concierge.home;

import dagger.Module;
import dagger.Provides;

/**
 * This is a Dagger module. We use this to pass in the View dependency to
 * the home presenter.
 */
@Module
public class HomePresenterModule {

    /**
     * Every injection of HomeContract.View receives this same instance.
     */
    private final HomeContract.View mView;

    public HomePresenterModule(HomeContract.View view) {
        mView = view;
    }

    @Provides
    HomeContract.View provideHomeContractView() {
        return mView;
    }

}
