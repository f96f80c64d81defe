/*
 * Lists the services offered at one branch. RequestValues carries the branch id, the repository's
 * service query is called with it, and each returned list of ApptService is wrapped in a
 * ResponseValue. The repository arrives through the package-private constructor, and the base
 * UseCase gets the io scheduler.
 */
package com.samsung.concierge.appointment.domain.usecase;

import com.samsung.concierge.UseCase;
import com.samsung.concierge.appointment.data.datasource.SGAppointmentRepository;
import com.samsung.concierge.appointment.domain.model.ApptService;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.schedulers.Schedulers;

public class GetApptServices extends UseCase<GetApptServices.RequestValues, GetApptServices.ResponseValue>  {

    private final SGAppointmentRepository mAppointmentRepository;

    @Inject
    GetApptServices(SGAppointmentRepository appointmentRepository) {
        super(Schedulers.io());
        mAppointmentRepository = appointmentRepository;
    }

    @Override
    protected Observable<ResponseValue> buildUseCaseObservable(RequestValues requestValues) {
        // The branch id is an int, so it can't be null; any value, including zero or a negative
        // one, goes to the repository unchanged.
        return mAppointmentRepository.getApptServices(requestValues.getBranchId()).map(apptServices -> new ResponseValue(apptServices));
    }

    public static class ResponseValue {
        private final List<ApptService> apptServices;

        public ResponseValue(List<ApptService> apptServices) {
            this.apptServices = apptServices;
        }

        public List<ApptService> getApptServices() {
            return apptServices;
        }
    }

    public static class RequestValues implements UseCase.RequestValues {
        private final int branchId;

        public RequestValues(int branchId) {
            this.branchId = branchId;
        }

        public int getBranchId() {
            return branchId;
        }
    }
}
