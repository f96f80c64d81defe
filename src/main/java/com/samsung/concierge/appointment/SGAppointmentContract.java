/*
 * Declares the two roles for the appointment entry screen. The view passes the chosen mode and the
 * typed NRIC to Presenter.submit, and the presenter answers through the view's show and start
 * methods.
 */
package com.samsung.concierge.appointment;

import com.samsung.concierge.BasePresenter;
import com.samsung.concierge.BaseView;
import com.samsung.concierge.appointment.domain.model.AppointmentSchedule;

import java.util.List;

public interface SGAppointmentContract {

    interface Presenter extends BasePresenter {

        /**
         * isNewBooking is true to book a new appointment and false to cancel or edit an existing
         * one.
         */
        void submit(boolean isNewBooking, String nricNumber);

    }

    interface View extends BaseView<Presenter>{

        void startBookAppointment(String nric);

        void showCancelOrEditAppointment(AppointmentSchedule apptSchedule);

        void showInvalidNricNumber();

        void showExistingAppointmentMessage();

        void showDoesNotExistAppointmentMessage();

        void showBookingServiceNotAvailable(Throwable throwable);

        boolean isActive();

        void showMenu(List<String> menu);
    }
}
