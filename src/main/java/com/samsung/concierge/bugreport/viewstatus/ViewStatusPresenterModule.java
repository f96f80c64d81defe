/*
 * Dagger module that supplies the presenter's view, fixed when the module is built. Each request
 * for a CompositeSubscription gets a new instance, since that method carries no scope annotation.
 */
package com.samsung.concierge.bugreport.viewstatus;

import dagger.Module;
import dagger.Provides;

import rx.subscriptions.CompositeSubscription;

@Module
public class ViewStatusPresenterModule {
    private final ViewStatusContract.View mView;

    public ViewStatusPresenterModule(ViewStatusContract.View view) {
        mView = view;
    }

    @Provides
    ViewStatusContract.View provideViewStatusContractView() {
        return mView;
    }

    @Provides
    CompositeSubscription provideSubscriptions() {
        return new CompositeSubscription();
    }
}
