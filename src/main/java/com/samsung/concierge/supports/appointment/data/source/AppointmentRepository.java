/*
 * Implements the appointment data contract as a repository over a single source. Every method
 * passes its arguments straight to mAppointmentRemoteDataSource and returns that Observable
 * unchanged. Because the delegate is typed as the AppointmentDataSource interface, the injection
 * graph decides which implementation it receives; AppointmentRepositoryModule supplies
 * AppointmentRemoteDataSource for that interface.
 */
package com.samsung.concierge.supports.appointment.data.source;

import android.content.Context;
import android.support.annotation.NonNull;

import com.samsung.concierge.models.AusStore;
import com.samsung.concierge.models.Booking;
import com.samsung.concierge.models.BookingReason;
import com.samsung.concierge.models.BookingTimeSlot;
import com.samsung.concierge.models.CmsBooking;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class AppointmentRepository implements AppointmentDataSource {
    private Context mContext;
    /**
     * Typed as the interface rather than the concrete remote class, so any other
     * AppointmentDataSource can be supplied in its place without changing this class.
     */
    private AppointmentDataSource mAppointmentRemoteDataSource;

    @Inject
    AppointmentRepository(@NonNull Context context,
                        @NonNull AppointmentDataSource appointmentRemoteDataSource) {
        mContext = context;
        mAppointmentRemoteDataSource = appointmentRemoteDataSource;
    }

    @Override
    public Observable<List<CmsBooking>> getBookings() {
        return mAppointmentRemoteDataSource.getBookings();
    }

    @Override
    public Observable<List<AusStore>> getAusServiceCenterFromState(String state) {
        return mAppointmentRemoteDataSource.getAusServiceCenterFromState(state);
    }

    @Override
    public Observable<List<BookingReason>> getBookingReasons() {
        return mAppointmentRemoteDataSource.getBookingReasons();
    }

    @Override
    public Observable<List<BookingTimeSlot>> getBookingTimeSlots(String date, long loc) {
        return mAppointmentRemoteDataSource.getBookingTimeSlots(date, loc);
    }

    @Override
    public Observable<Booking> createBooking(Booking booking) {
        return mAppointmentRemoteDataSource.createBooking(booking);
    }

    @Override
    public Observable<Booking> deleteBooking(long id) {
        return mAppointmentRemoteDataSource.deleteBooking(id);
    }
}
