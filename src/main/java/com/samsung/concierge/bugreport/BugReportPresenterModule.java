/*
 * Supplies two things: the bug report view given at construction, which BugReportActivity passes
 * as the fragment, and a new CompositeSubscription on each request.
 */
package com.samsung.concierge.bugreport;

import dagger.Module;
import dagger.Provides;

import rx.subscriptions.CompositeSubscription;

@Module
public class BugReportPresenterModule {

    private final BugReportContract.View mView;

    BugReportPresenterModule(BugReportContract.View view) {
        mView = view;
    }

    @Provides
    BugReportContract.View provideBugReportContractView() {
        return mView;
    }

    @Provides
    CompositeSubscription provideSubscriptions() {
        return new CompositeSubscription();
    }
}
