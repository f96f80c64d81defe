/*
 * Supplies the booking graph with two values fixed at construction: the NRIC string and the view
 * the presenter reports to. Both are returned exactly as given, and the factories reject a null
 * from either.
 */
package com.samsung.concierge.appointment.book;

import dagger.Module;
import dagger.Provides;

@Module
public class SGBookApptPresenterModule {

    private final String mNric;

    private final SGBookApptContract.View mView;

    public SGBookApptPresenterModule(String nric, SGBookApptContract.View view) {
        this.mNric = nric;
        this.mView = view;
    }

    @Provides
    public String provideNricNumber() {
        return mNric;
    }

    @Provides
    public SGBookApptContract.View provideBookApptContractView() {
        return mView;
    }
}
