/*
 * Deletes a booking by its numeric id through AppointmentRepository, as a use case given the io
 * scheduler. RequestValues carries only the id, and buildUseCaseObservable passes it to
 * deleteBooking. Each Booking the repository emits is wrapped in a ResponseValue for the caller.
 */
package com.samsung.concierge.supports.usecase;

import com.samsung.concierge.UseCase;
import com.samsung.concierge.models.Booking;
import com.samsung.concierge.supports.appointment.data.source.AppointmentRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.schedulers.Schedulers;

public class DeleteBookingUseCase extends UseCase<DeleteBookingUseCase.RequestValues, DeleteBookingUseCase.ResponseValue> {

    private final AppointmentRepository mAppointmentRepository;

    @Inject
    DeleteBookingUseCase(AppointmentRepository appointmentRepository){
        // The io scheduler goes to the base UseCase; the generated factory is what calls this
        // constructor.
        super(Schedulers.io());
        mAppointmentRepository = appointmentRepository;
    }

    @Override
    protected Observable<ResponseValue> buildUseCaseObservable(RequestValues requestValues) {
        return mAppointmentRepository
                .deleteBooking(requestValues.mId)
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
         * A primitive long, so an id is always present; the enclosing class reads it directly.
         */
        private long mId;

        public RequestValues(long id) {
            mId = id;
        }
    }
}
