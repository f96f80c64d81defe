/*
 * Dagger module that holds the view given at construction and supplies it wherever
 * SGAppointmentContract.View is injected.
 */
package com.samsung.concierge.appointment;

import dagger.Module;
import dagger.Provides;

@Module
public class SGAppointmentPresenterModule {

    private final SGAppointmentContract.View mView;

    public SGAppointmentPresenterModule(SGAppointmentContract.View view) {
        this.mView = view;
    }

    @Provides
    SGAppointmentContract.View provideAppointmentContractView() {
        return mView;
    }

}
