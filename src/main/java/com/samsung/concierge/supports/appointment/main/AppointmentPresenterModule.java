/*
 * Keeps the view given at construction and returns that same reference whenever the graph needs
 * the appointment view.
 */
package com.samsung.concierge.supports.appointment.main;

public class AppointmentPresenterModule {
    private final AppointmentContract.View mView;

    public AppointmentPresenterModule(AppointmentContract.View view) {
        this.mView = view;
    }

    AppointmentContract.View provideAppointmentContractView() {
        return mView;
    }
}
