/*
 * Dagger subcomponent that injects a StoreDetailActivity using the bindings from
 * StoreDetailPresenterModule.
 */
package com.samsung.concierge.locateus.detail;

import dagger.Subcomponent;

@Subcomponent(
        modules = StoreDetailPresenterModule.class
)
public interface StoreDetailComponent {

    void inject(StoreDetailActivity detailActivity);

}
