package com.samsung.concierge.more.accountprofile;

import dagger.Module;
import dagger.Provides;

/**
 * This is a Dagger module. We use this to pass in the View dependency to
 * the
 * {@link AccountContract.Presenter}.
 */
@Module
public class AccountPresenterModule {

    private final AccountContract.View mView;

    /**
     * Every provide call returns this same view. The generated factory throws if it is null.
     */
    public AccountPresenterModule(AccountContract.View view) {
        mView = view;
    }

    @Provides
    AccountContract.View provideAccountContractView() {
        return mView;
    }

}
