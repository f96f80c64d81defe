/*
 * Holds the appointment schedule and view given at construction and hands them out through two
 * getters, which the factory classes call to supply them as dependencies.
 */
package com.samsung.concierge.appointment.detail;

import com.samsung.concierge.appointment.domain.model.AppointmentSchedule;

public class SGApptDetailPresenterModule {

    private final AppointmentSchedule mApptSchedule;
    private final SGApptDetailContract.View mView;

    public SGApptDetailPresenterModule(AppointmentSchedule apptSchedule, SGApptDetailContract.View view) {
        mApptSchedule = apptSchedule;
        mView = view;
    }

    public AppointmentSchedule providesApptSchedule() {
        return mApptSchedule;
    }

    public SGApptDetailContract.View providesApptDetailContractView() {
        return mView;
    }
}
