/*
 * Implements the appointment data contract by forwarding each call to a network API. Listing,
 * creating and deleting bookings go to mCmsService's booking API, while the store lookup by state,
 * booking reasons and time slots go to mEngagisService's booking API. No caching, mapping or error
 * handling happens here. Each Observable is returned exactly as the API produces it, so scheduling
 * and errors reach the subscriber unchanged.
 */
package com.samsung.concierge.supports.appointment.data.source;

import android.content.Context;
import android.support.annotation.NonNull;

import com.samsung.concierge.data.net.CmsService;
import com.samsung.concierge.data.net.EngagisService;
import com.samsung.concierge.models.AusStore;
import com.samsung.concierge.models.Booking;
import com.samsung.concierge.models.BookingReason;
import com.samsung.concierge.models.BookingTimeSlot;
import com.samsung.concierge.models.CmsBooking;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class AppointmentRemoteDataSource implements AppointmentDataSource {
    private final Context mContext;
    private final EngagisService mEngagisService;
    private final CmsService mCmsService;

    @Inject
    AppointmentRemoteDataSource(@NonNull Context context, @NonNull EngagisService engagisService, @NonNull CmsService cmsService) {
        mContext = context;
        mEngagisService = engagisService;
        mCmsService = cmsService;
    }


    @Override
    public Observable<List<CmsBooking>> getBookings() {
        return mCmsService.getBookingApi().getBookings();
    }

    @Override
    public Observable<List<AusStore>> getAusServiceCenterFromState(String state) {
        return mEngagisService.getAusBookingApi().getLocFromState(state);
    }

    @Override
    public Observable<List<BookingReason>> getBookingReasons() {
        return mEngagisService.getAusBookingApi().getBookingReasons();
    }

    /**
     * date and loc are forwarded unvalidated, so a malformed date reaches the API as is.
     */
    @Override
    public Observable<List<BookingTimeSlot>> getBookingTimeSlots(String date, long loc) {
        return mEngagisService.getAusBookingApi().getBookingTimeSlots(date, loc);
    }

    @Override
    public Observable<Booking> createBooking(Booking booking) {
        return mCmsService.getBookingApi().createBooking(booking);
    }

    @Override
    public Observable<Booking> deleteBooking(long id) {
        return mCmsService.getBookingApi().deleteBooking(id);
    }
}
