/*
 * Holds the screen's view so it can be supplied to the presenter as its contract view.
 */
package com.samsung.concierge.supports.email;

public class EmailSupportPresenterModule {

    private final EmailSupportContract.View mView;

    public EmailSupportPresenterModule(EmailSupportContract.View view) {
        mView = view;
    }

    EmailSupportContract.View provideSupportsContractView() {
        return mView;
    }

}
