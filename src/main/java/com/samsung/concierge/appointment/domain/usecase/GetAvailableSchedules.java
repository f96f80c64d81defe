/*
 * Finds available appointment schedules for a branch and service pair. RequestValues holds both
 * ids, and buildUseCaseObservable passes them to the repository's availability query in that
 * order. Every emitted list of AvailableSchedule is wrapped in a ResponseValue. The repository
 * comes through the package-private constructor, and the io scheduler is passed to UseCase.
 */
package com.samsung.concierge.appointment.domain.usecase;

import com.samsung.concierge.UseCase;
import com.samsung.concierge.appointment.data.datasource.SGAppointmentRepository;
import com.samsung.concierge.appointment.domain.model.AvailableSchedule;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.schedulers.Schedulers;

public class GetAvailableSchedules extends UseCase<GetAvailableSchedules.RequestValues, GetAvailableSchedules.ResponseValue>  {

    private final SGAppointmentRepository mAppointmentRepository;

    @Inject
    GetAvailableSchedules(SGAppointmentRepository appointmentRepository) {
        super(Schedulers.io());
        mAppointmentRepository = appointmentRepository;
    }

    @Override
    protected Observable<ResponseValue> buildUseCaseObservable(RequestValues requestValues) {
        // branchId must come before serviceId; both are ints, so swapping them still compiles but
        // asks for the wrong branch and service.
        return mAppointmentRepository.getAvailableSchedules(
                requestValues.getBranchId(),
                requestValues.getServiceId()
        ).map(availableSchedules -> new ResponseValue(availableSchedules));
    }

    public static class RequestValues implements UseCase.RequestValues {
        private final int branchId, serviceId;

        public RequestValues(int branchId, int serviceId) {
            this.branchId = branchId;
            this.serviceId = serviceId;
        }

        public int getBranchId() {
            return branchId;
        }

        public int getServiceId() {
            return serviceId;
        }
    }

    public static class ResponseValue {
        /**
         * Stores the repository's list by reference; getAvailableSchedules returns that same list
         * object.
         */
        private final List<AvailableSchedule> availableSchedules;
        public ResponseValue(List<AvailableSchedule> availableSchedules) {
            this.availableSchedules = availableSchedules;
        }

        public List<AvailableSchedule> getAvailableSchedules() {
            return availableSchedules;
        }
    }
}
