/*
 * Cancels a booked appointment slot. The caller fills RequestValues with schedule, slot, branch,
 * service and customer ids, and the repository's cancel call takes them in that order.
 * buildUseCaseObservable then maps the response's body into a CancelBookingResult wrapped in
 * ResponseValue. The repository arrives through the package-private constructor, and the io
 * scheduler is passed up to UseCase.
 */
package com.samsung.concierge.appointment.domain.usecase;

import com.samsung.concierge.UseCase;
import com.samsung.concierge.appointment.data.datasource.SGAppointmentRepository;
import com.samsung.concierge.appointment.domain.model.CancelBookingResult;

import javax.inject.Inject;

import rx.Observable;
import rx.schedulers.Schedulers;

public class CancelApptSchedule extends UseCase<CancelApptSchedule.RequestValues, CancelApptSchedule.ResponseValue>  {

    private final SGAppointmentRepository mAppointmentRepository;

    @Inject
    CancelApptSchedule(SGAppointmentRepository appointmentRepository) {
        super(Schedulers.io());
        mAppointmentRepository = appointmentRepository;
    }

    @Override
    protected Observable<ResponseValue> buildUseCaseObservable(RequestValues requestValues) {
        return mAppointmentRepository.cancelApptBookingSchedule(
                requestValues.getScheduleId(),
                requestValues.getSlotId(),
                requestValues.getBranchId(),
                requestValues.getServiceId(),
                requestValues.getCustomerId())
                .map(integerResponse -> new ResponseValue(integerResponse.body() == null
                        ? CancelBookingResult.FAIL
                        : CancelBookingResult.get(integerResponse.body())));
    }

    public static class ResponseValue {
        private final CancelBookingResult result;
        public ResponseValue(CancelBookingResult result) {
            this.result = result;
        }

        public CancelBookingResult getBookingResult() {
            return result;
        }
    }

    /**
     * Immutable set of the five ids the cancel call needs; nothing is checked here, so a null
     * customerId reaches the repository as it is.
     */
    public static class RequestValues implements UseCase.RequestValues {

        private final long scheduleId, slotId;
        private final int branchId, serviceId;
        private final String customerId;

        public RequestValues(long scheduleId, long slotId, int branchId, int serviceId, String customerId) {
            this.scheduleId = scheduleId;
            this.slotId = slotId;
            this.branchId = branchId;
            this.serviceId = serviceId;
            this.customerId = customerId;
        }

        public long getScheduleId() {
            return scheduleId;
        }

        public long getSlotId() {
            return slotId;
        }

        public int getBranchId() {
            return branchId;
        }

        public int getServiceId() {
            return serviceId;
        }

        public String getCustomerId() {
            return customerId;
        }
    }
}
