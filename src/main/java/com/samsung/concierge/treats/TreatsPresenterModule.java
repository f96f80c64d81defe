/*
 * Supplies the view passed to its constructor to Dagger's graph as the TreatsContract.View
 * binding.
 */
package com.samsung.concierge.treats;

import dagger.Module;
import dagger.Provides;

@Module
public class TreatsPresenterModule {

    private final TreatsContract.View mView;

    public TreatsPresenterModule(TreatsContract.View view) {
        mView = view;
    }

    @Provides
    TreatsContract.View provideTreatsContractView() {
        return mView;
    }
}
