/*
 * Loads the list of booking reasons from AppointmentRepository as a use case that runs on the io
 * scheduler. buildUseCaseObservable ignores its request and calls getBookingReasons. Each emitted
 * list is wrapped in a ResponseValue, which is read through getReasons.
 */
package com.samsung.concierge.supports.usecase;

import com.samsung.concierge.UseCase;
import com.samsung.concierge.models.BookingReason;
import com.samsung.concierge.supports.appointment.data.source.AppointmentRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.schedulers.Schedulers;

public class GetBookingReasonsUseCase extends UseCase<GetBookingReasonsUseCase.RequestValues, GetBookingReasonsUseCase.ResponseValue> {

    private final AppointmentRepository mAppointmentRepository;

    @Inject
    GetBookingReasonsUseCase(AppointmentRepository appointmentRepository){
        // The base UseCase receives the io scheduler; the generated factory calls this
        // constructor.
        super(Schedulers.io());
        mAppointmentRepository = appointmentRepository;
    }

    @Override
    protected Observable<ResponseValue> buildUseCaseObservable(RequestValues requestValues) {
        return mAppointmentRepository
                .getBookingReasons()
                .map(reasons -> new ResponseValue(reasons));
    }

    public static final class ResponseValue {
        private List<BookingReason> mReasons;

        public ResponseValue(List<BookingReason> banners) {
            mReasons = banners;
        }

        public List<BookingReason> getReasons() {
            return mReasons;
        }
    }

    /**
     * Carries nothing, because the repository call takes no arguments; it exists to fill the
     * UseCase type parameter.
     */
    public static final class RequestValues implements UseCase.RequestValues {

        public RequestValues() {
        }
    }
}
