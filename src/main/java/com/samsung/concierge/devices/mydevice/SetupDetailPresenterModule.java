/*
 * Supplies the detail screen's view and card to the Dagger graph. Both are fixed when the module
 * is built, so every request gets the same two instances.
 */
package com.samsung.concierge.devices.mydevice;

import com.samsung.concierge.models.SetUpCard;

import dagger.Module;
import dagger.Provides;

@Module
public class SetupDetailPresenterModule {
    private final SetupDetailContract.View mView;
    private final SetUpCard mSetUpCard;

    public SetupDetailPresenterModule(SetupDetailContract.View view, SetUpCard setUpCard) {
        mView = view;
        mSetUpCard = setUpCard;
    }


    @Provides
    SetupDetailContract.View provideRewardsContractView() {
        return mView;
    }

    @Provides
    SetUpCard provieSetUpCard() {
        return mSetUpCard;
    }

}
