/*
 * Dagger module that supplies the view given to its constructor wherever
 * PrivilegeDetailContract.View is injected.
 */
package com.samsung.concierge.rewards.privilegedetail;

import dagger.Module;
import dagger.Provides;

@Module
public class PrivilegeDetailPresenterModule {

    private final PrivilegeDetailContract.View mView;

    public PrivilegeDetailPresenterModule(PrivilegeDetailContract.View view) {
        mView = view;
    }

    @Provides
    PrivilegeDetailContract.View providePrivilegeDetailContractView() {
        return mView;

    }
}
