/*
 * Fetches the list of appointment branches: the use case takes an empty RequestValues, calls the
 * repository's branch lookup and wraps each emitted list in a ResponseValue, with the io scheduler
 * handed to UseCase.
 */
package com.samsung.concierge.appointment.domain.usecase;

import com.samsung.concierge.UseCase;
import com.samsung.concierge.appointment.data.datasource.SGAppointmentRepository;
import com.samsung.concierge.appointment.domain.model.ApptBranch;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.schedulers.Schedulers;

public class GetApptBranches extends UseCase<GetApptBranches.RequestValues, GetApptBranches.ResponseValue>  {

    private final SGAppointmentRepository mAppointmentRepository;

    @Inject
    GetApptBranches(SGAppointmentRepository appointmentRepository) {
        super(Schedulers.io());
        mAppointmentRepository = appointmentRepository;
    }

    @Override
    protected Observable<ResponseValue> buildUseCaseObservable(RequestValues requestValues) {
        // One ResponseValue is made per list the repository emits; the list itself is stored by
        // reference, not copied.
        return mAppointmentRepository.getApptBranches().map(apptBranches -> new ResponseValue(apptBranches));
    }

    /**
     * Carries no fields, since the branch lookup takes no input.
     */
    public static class RequestValues implements UseCase.RequestValues {
    }

    public static class ResponseValue {
        private final List<ApptBranch> apptBranches;
        public ResponseValue(List<ApptBranch> apptBranches) {
            this.apptBranches = apptBranches;
        }

        public List<ApptBranch> getApptBranches() {
            return apptBranches;
        }
    }
}
