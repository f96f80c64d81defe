/*
 * Holds the More screen's view and returns it as the contract view.
 */
package com.samsung.concierge.more;

public class MorePresenterModule {
    private final MoreContract.View mView;

    public MorePresenterModule(MoreContract.View view) {
        mView = view;
    }

    MoreContract.View provideMoreContractView() {
        return mView;
    }
}
