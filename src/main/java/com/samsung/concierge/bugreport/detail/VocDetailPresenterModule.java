/*
 * Supplies the graph with a VOC and a detail view, both fixed when the module is built, plus a
 * CompositeSubscription.
 */
package com.samsung.concierge.bugreport.detail;

import com.samsung.concierge.models.VOC;

import dagger.Module;
import dagger.Provides;

import rx.subscriptions.CompositeSubscription;

@Module
public class VocDetailPresenterModule {

    private final VOC mVoc;
    private final VocDetailContract.View mView;

    public VocDetailPresenterModule(VOC voc, VocDetailContract.View view) {
        mVoc = voc;
        mView = view;
    }

    @Provides
    VOC provideVoc() { return mVoc; }

    @Provides
    VocDetailContract.View provideVocDetailContractView() { return mView; }

    /**
     * Unscoped, so each request gets a new, empty CompositeSubscription.
     */
    @Provides
    CompositeSubscription provideSubscriptions() {
        return new CompositeSubscription();
    }

}
