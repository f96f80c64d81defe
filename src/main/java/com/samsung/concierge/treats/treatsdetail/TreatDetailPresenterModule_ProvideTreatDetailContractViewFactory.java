/*
 * Supplies the TreatDetailContract.View from a TreatDetailPresenterModule to the injection graph.
 * Each get call delegates to provideTreatDetailContractView, and this class caches no instance.
 */
package com.samsung.concierge.treats.treatsdetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TreatDetailPresenterModule_ProvideTreatDetailContractViewFactory implements Factory<TreatDetailContract.View> {
    private final TreatDetailPresenterModule module;

    public TreatDetailPresenterModule_ProvideTreatDetailContractViewFactory(TreatDetailPresenterModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public TreatDetailContract.View get() {
        // A null view from the module fails here with a NullPointerException carrying this
        // message, before it can be passed to TreatDetailPresenter.
        return Preconditions.checkNotNull(module.provideTreatDetailContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TreatDetailContract.View> create(TreatDetailPresenterModule module) {
        return new TreatDetailPresenterModule_ProvideTreatDetailContractViewFactory(module);
    }
}
