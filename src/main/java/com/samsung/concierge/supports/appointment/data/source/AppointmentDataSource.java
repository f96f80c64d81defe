/*
 * Declares the appointment data contract: every call returns an RxJava Observable of booking data,
 * so callers receive results asynchronously and either the remote source or the repository can
 * stand behind it.
 */
package com.samsung.concierge.supports.appointment.data.source;

import com.samsung.concierge.models.AusStore;
import com.samsung.concierge.models.Booking;
import com.samsung.concierge.models.BookingReason;
import com.samsung.concierge.models.BookingTimeSlot;
import com.samsung.concierge.models.CmsBooking;

import java.util.List;

import rx.Observable;

public interface AppointmentDataSource {

    Observable<List<CmsBooking>> getBookings();

    Observable<List<AusStore>> getAusServiceCenterFromState(String state);

    Observable<List<BookingReason>> getBookingReasons();

    Observable<List<BookingTimeSlot>> getBookingTimeSlots(String date, long loc);

    Observable<Booking> createBooking(Booking booking);

    Observable<Booking> deleteBooking(long id);
}
