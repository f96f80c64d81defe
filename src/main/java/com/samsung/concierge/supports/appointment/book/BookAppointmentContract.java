/*
 * Pairs a view that receives booking reasons, available time slots and a created booking with a
 * presenter. The presenter exposes the cache and starts booking creation and time-slot lookups. It
 * also takes on the shared base-presenter and navigation contracts.
 */
package com.samsung.concierge.supports.appointment.book;

import com.samsung.concierge.BasePresenter;
import com.samsung.concierge.BaseView;
import com.samsung.concierge.NavigationPresenter;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.models.Booking;
import com.samsung.concierge.models.BookingReason;
import com.samsung.concierge.models.BookingTimeSlot;

import java.util.List;

/**
 * This specifies the contract between the view and the presenter.
 */
public interface BookAppointmentContract {

    interface View extends BaseView<Presenter> {

        void updateReasonsSpinnerUI(List<BookingReason> bookingReasons);

        void onCreateBookingResultSuccess(Booking bookedBooking);

        void updateCalendarWithTimeSlots(List<BookingTimeSlot> slots);

    }

    interface Presenter extends BasePresenter, NavigationPresenter {

        IConciergeCache getConciergeCache();

        void createBooking(Booking mBooking);

        /**
         * A lookup is keyed by a country code string together with a numeric service-centre id.
         */
        void getTimeSlots(String countryCode, long servicecentreId);
    }
}
