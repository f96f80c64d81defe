/*
 * Fetches the booking list from an AppointmentRepository and wraps each emitted list in a
 * ResponseValue, taking nothing from the request; the repository arrives through the injected
 * constructor, and the io scheduler is handed to the UseCase base.
 */
package com.samsung.concierge.supports.usecase;

import com.samsung.concierge.UseCase;
import com.samsung.concierge.models.CmsBooking;
import com.samsung.concierge.supports.appointment.data.source.AppointmentRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.schedulers.Schedulers;

public class GetBookingUseCase extends UseCase<GetBookingUseCase.RequestValues, GetBookingUseCase.ResponseValue> {

    private final AppointmentRepository mAppointmentRepository;

    @Inject
    GetBookingUseCase(AppointmentRepository appointmentRepository) {
        super(Schedulers.io());
        mAppointmentRepository = appointmentRepository;
    }

    /**
     * Every list that getBookings emits becomes one ResponseValue, a null list is wrapped as it
     * is, and errors reach the subscriber unchanged because map does not touch them.
     */
    @Override
    protected Observable<ResponseValue> buildUseCaseObservable(RequestValues requestValues) {
        // requestValues is ignored.
        return mAppointmentRepository.getBookings().map(bookings -> new ResponseValue(bookings));
    }

    public static final class ResponseValue {

        private List<CmsBooking> mBookings;

        public ResponseValue(List<CmsBooking> bookings) {
            mBookings = bookings;
        }

        public List<CmsBooking> getAppointments() {
            return mBookings;
        }
    }

    public static final class RequestValues implements UseCase.RequestValues {
    }
}
