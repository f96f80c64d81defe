/*
 * Looks up the booking time slots for a date at one location, through AppointmentRepository and on
 * the io scheduler. RequestValues holds the date string and the location id, and
 * buildUseCaseObservable passes them to getBookingTimeSlots in that order. Each emitted list is
 * wrapped in a ResponseValue, which is read through getTimeSlots.
 */
package com.samsung.concierge.supports.usecase;

import com.samsung.concierge.UseCase;
import com.samsung.concierge.models.BookingTimeSlot;
import com.samsung.concierge.supports.appointment.data.source.AppointmentRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.schedulers.Schedulers;

public class GetBookingTimeSlotsUseCase extends UseCase<GetBookingTimeSlotsUseCase.RequestValues, GetBookingTimeSlotsUseCase.ResponseValue> {

    private final AppointmentRepository mAppointmentRepository;

    @Inject
    GetBookingTimeSlotsUseCase(AppointmentRepository appointmentRepository){
        // Supplies the io scheduler to the base UseCase.
        super(Schedulers.io());
        mAppointmentRepository = appointmentRepository;
    }

    @Override
    protected Observable<ResponseValue> buildUseCaseObservable(RequestValues requestValues) {
        return mAppointmentRepository
                .getBookingTimeSlots(requestValues.mDate, requestValues.mLocId)
                .map(timeSlots -> new ResponseValue(timeSlots));
    }

    public static final class ResponseValue {
        private List<BookingTimeSlot> mTimeSlots;

        public ResponseValue(List<BookingTimeSlot> timeSlots) {
            mTimeSlots = timeSlots;
        }

        public List<BookingTimeSlot> getTimeSlots() {
            return mTimeSlots;
        }
    }

    public static final class RequestValues implements UseCase.RequestValues {

        /**
         * Kept as the string the caller supplies and forwarded without parsing or checking here.
         */
        private String mDate;
        /**
         * A primitive long, so it cannot be null.
         */
        private long mLocId;

        public RequestValues(String date, long locId) {
            mDate = date;
            mLocId = locId;
        }
    }
}
