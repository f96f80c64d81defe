/*
 * Dagger module that hands the inbox view given at construction to any binding needing
 * InboxContract.View.
 */
package com.samsung.concierge.inbox;

import dagger.Module;
import dagger.Provides;

@Module
public class InboxPresenterModule {

    private final InboxContract.View mView;

    public InboxPresenterModule(InboxContract.View view) {
        mView = view;
    }

    @Provides
    public InboxContract.View provideInboxContractView() {
        return mView;
    }

}
