/*
 * Holds the view, booking and confirm-page flag given to its constructor and supplies each one to
 * the dependency graph through a @Provides method. This lets these per-screen values take part in
 * injection without the graph having to build them.
 */
package com.samsung.concierge.supports.appointment.detail;

import com.samsung.concierge.models.Booking;

import dagger.Module;
import dagger.Provides;

@Module
public class AppointmentDetailPresenterModule {

    private final AppointmentDetailContract.View mView;
    private Booking mBooking;
    private boolean mIsConfirmPage;

    public AppointmentDetailPresenterModule(AppointmentDetailContract.View view,
                                            Booking booking, boolean isConfirmPage) {
        mView = view;
        mBooking = booking;
        mIsConfirmPage = isConfirmPage;
    }

    @Provides
    AppointmentDetailContract.View provideAppointmentDetailContractView() {
        return mView;
    }

    /**
     * Returns the same Booking reference on each call; nothing here copies it.
     */
    @Provides
    Booking provideBookingDetail() {
        return mBooking;
    }

    @Provides
    boolean provideIsConfirmPage() {
        return mIsConfirmPage;
    }
}
