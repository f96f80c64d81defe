/*
 * Pairs the two sides of the appointment detail screen. View holds the callbacks that receive
 * results, and Presenter holds the booking data plus the time-slot, delete and reschedule requests
 * the view triggers.
 */
package com.samsung.concierge.supports.appointment.detail;

import com.samsung.concierge.BasePresenter;
import com.samsung.concierge.BaseView;
import com.samsung.concierge.NavigationPresenter;
import com.samsung.concierge.models.Booking;
import com.samsung.concierge.models.BookingTimeSlot;

import java.util.List;

public interface AppointmentDetailContract {

    interface View extends BaseView<Presenter> {
        void onSuccessDeleteAppointment();
        void updateCalendarWithTimeSlots(List<BookingTimeSlot> timeSlots);
        void onSuccessReScheduleAppointment(Booking booking);
    }

    interface Presenter extends BasePresenter, NavigationPresenter {
        Booking getBookingDetail();
        boolean shouldShowConfirmPage();
        /**
         * Returns nothing; the slots arrive later through View.updateCalendarWithTimeSlots.
         */
        void getTimeSlots(String mSelectedDate, long locId);
        void deleteAppointment(long bookingId);
        void rescheduleAppointment(String selectedTimeSlot);
    }
}
