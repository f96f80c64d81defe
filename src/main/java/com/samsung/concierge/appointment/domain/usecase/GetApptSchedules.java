/*
 * Loads a customer's booked appointment schedules. RequestValues holds the customer id, and
 * buildUseCaseObservable passes it to the repository's booking-schedule query. Each resulting list
 * of AppointmentSchedule is wrapped in a ResponseValue. The repository is injected through the
 * package-private constructor, and the io scheduler goes to the UseCase base.
 */
package com.samsung.concierge.appointment.domain.usecase;

import com.samsung.concierge.UseCase;
import com.samsung.concierge.appointment.data.datasource.SGAppointmentRepository;
import com.samsung.concierge.appointment.domain.model.AppointmentSchedule;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.schedulers.Schedulers;

public class GetApptSchedules extends UseCase<GetApptSchedules.RequestValues, GetApptSchedules.ResponseValue>  {

    private final SGAppointmentRepository mAppointmentRepository;

    @Inject
    GetApptSchedules(SGAppointmentRepository appointmentRepository) {
        super(Schedulers.io());
        mAppointmentRepository = appointmentRepository;
    }

    @Override
    protected Observable<ResponseValue> buildUseCaseObservable(RequestValues requestValues) {
        // The customer id is passed through as given; no null or empty check happens before the
        // repository call.
        return mAppointmentRepository.getApptBookingSchedules(
                requestValues.getCustomerId()
        ).map(apptSchedules -> new ResponseValue(apptSchedules));
    }

    public static class RequestValues implements UseCase.RequestValues {
        private final String customerId;

        public RequestValues(String customerId) {
            this.customerId = customerId;
        }

        public String getCustomerId() {
            return customerId;
        }
    }

    public static class ResponseValue {
        /**
         * Holds the list emitted by the repository by reference, so getApptSchedules returns that
         * same object.
         */
        private final List<AppointmentSchedule> apptSchedules;
        public ResponseValue(List<AppointmentSchedule> apptSchedules) {
            this.apptSchedules = apptSchedules;
        }

        public List<AppointmentSchedule> getApptSchedules() {
            return apptSchedules;
        }
    }
}
