/*
 * Fetches the service centres for a given state as a list of AusStore, through
 * AppointmentRepository and on the io scheduler. The state string in RequestValues goes to
 * getAusServiceCenterFromState. Each list the repository emits is wrapped in a ResponseValue that
 * getAusServiceCenters exposes.
 */
package com.samsung.concierge.supports.usecase;

import com.samsung.concierge.UseCase;
import com.samsung.concierge.models.AusStore;
import com.samsung.concierge.supports.appointment.data.source.AppointmentRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.schedulers.Schedulers;

public class GetAusServiceCenterUseCase extends UseCase<GetAusServiceCenterUseCase.RequestValues, GetAusServiceCenterUseCase.ResponseValue> {

    private final AppointmentRepository mAppointmentRepository;

    @Inject
    GetAusServiceCenterUseCase(AppointmentRepository appointmentRepository){
        // The io scheduler is passed up to the base UseCase.
        super(Schedulers.io());
        mAppointmentRepository = appointmentRepository;
    }

    @Override
    protected Observable<ResponseValue> buildUseCaseObservable(RequestValues requestValues) {
        return mAppointmentRepository
                .getAusServiceCenterFromState(requestValues.mState)
                .map(ausServiceCenters -> new ResponseValue(ausServiceCenters));
    }

    public static final class ResponseValue {
        /**
         * Stored as received from the repository, without being copied in this class.
         */
        private List<AusStore> mAusServiceCenters;

        public ResponseValue(List<AusStore> banners) {
            mAusServiceCenters = banners;
        }

        public List<AusStore> getAusServiceCenters() {
            return mAusServiceCenters;
        }
    }

    public static final class RequestValues implements UseCase.RequestValues {

        /**
         * Passed unchanged to the repository; the enclosing class reads it directly.
         */
        private String mState;

        public RequestValues(String state) {
            mState = state;
        }
    }
}
