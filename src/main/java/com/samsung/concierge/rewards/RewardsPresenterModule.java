/*
 * Holds a view given at construction and supplies that same instance whenever the graph asks for
 * the rewards view.
 */
package com.samsung.concierge.rewards;

import dagger.Module;
import dagger.Provides;

@Module
public class RewardsPresenterModule {

    private final RewardsContract.View mView;

    public RewardsPresenterModule(RewardsContract.View view) {
        this.mView = view;
    }

    @Provides
    RewardsContract.View provideRewardsContractView() {
        return mView;
    }
}
