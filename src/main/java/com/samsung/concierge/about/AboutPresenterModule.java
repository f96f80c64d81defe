package com.samsung.concierge.about;

import dagger.Module;
import dagger.Provides;

import rx.subscriptions.CompositeSubscription;

/**
 * Hands the About view and a subscription holder to the graph, so the presenter can be built.
 */
@Module
public class AboutPresenterModule {
    private final AboutContract.View mView;

    public AboutPresenterModule(AboutContract.View view) {
        mView = view;
    }

    @Provides
    AboutContract.View provideAboutContractView() {
        return mView;
    }

    @Provides
    CompositeSubscription provideSubscriptions() {
        return new CompositeSubscription();
    }
}
