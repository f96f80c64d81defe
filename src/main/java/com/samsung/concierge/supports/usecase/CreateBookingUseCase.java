/*
 * Creates a booking through AppointmentRepository as a use case that runs on the io scheduler. A
 * caller wraps the Booking in RequestValues, and buildUseCaseObservable forwards it to
 * createBooking. Each booking the repository emits comes back wrapped in a ResponseValue.
 */
package com.samsung.concierge.supports.usecase;

import com.samsung.concierge.UseCase;
import com.samsung.concierge.models.Booking;
import com.samsung.concierge.supports.appointment.data.source.AppointmentRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.schedulers.Schedulers;

public class CreateBookingUseCase extends UseCase<CreateBookingUseCase.RequestValues, CreateBookingUseCase.ResponseValue> {

    private final AppointmentRepository mAppointmentRepository;

    @Inject
    CreateBookingUseCase(AppointmentRepository appointmentRepository){
        // Hands the RxJava io scheduler to the base UseCase; the generated factory is what calls
        // this constructor.
        super(Schedulers.io());
        mAppointmentRepository = appointmentRepository;
    }

    @Override
    protected Observable<ResponseValue> buildUseCaseObservable(RequestValues requestValues) {
        return mAppointmentRepository
                .createBooking(requestValues.mBooking)
                .map(booking -> new ResponseValue(booking));
    }

    public static final class ResponseValue {
        private Booking mBooking;

        public ResponseValue(Booking bookings) {
            mBooking = bookings;
        }

        public Booking getBooking() {
            return mBooking;
        }
    }

    public static final class RequestValues implements UseCase.RequestValues {

        /**
         * Private, but the enclosing class reads it directly when it builds the observable.
         */
        private Booking mBooking;

        public RequestValues(Booking booking) {
            mBooking = booking;
        }
    }
}
