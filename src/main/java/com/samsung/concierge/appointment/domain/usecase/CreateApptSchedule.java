/*
 * Books an appointment slot. RequestValues carries the schedule, slot, branch and service ids plus
 * customer and device details, and buildUseCaseObservable passes all twelve values in a fixed
 * order to the repository's create call. The response body is mapped to a CreateBookingResult
 * inside ResponseValue. The repository comes in through the package-private constructor, and the
 * io scheduler goes to the UseCase base class.
 */
package com.samsung.concierge.appointment.domain.usecase;

import com.samsung.concierge.UseCase;
import com.samsung.concierge.appointment.data.datasource.SGAppointmentRepository;
import com.samsung.concierge.appointment.domain.model.CreateBookingResult;

import javax.inject.Inject;

import rx.Observable;
import rx.schedulers.Schedulers;

public class CreateApptSchedule extends UseCase<CreateApptSchedule.RequestValues, CreateApptSchedule.ResponseValue>  {

    private final SGAppointmentRepository mAppointmentRepository;

    @Inject
    CreateApptSchedule(SGAppointmentRepository appointmentRepository) {
        super(Schedulers.io());
        mAppointmentRepository = appointmentRepository;
    }

    @Override
    protected Observable<ResponseValue> buildUseCaseObservable(RequestValues requestValues) {
        // The argument order must match the parameter list of createApptBookingSchedule exactly;
        // most values are Strings, so swapping two of them, such as colorCode and imei, still
        // compiles but sends the wrong data.
        return mAppointmentRepository.createApptBookingSchedule(
                requestValues.getScheduleId(),
                requestValues.getSlotId(),
                requestValues.getBranchId(),
                requestValues.getServiceId(),
                requestValues.getCustomerId(),
                requestValues.getCustomerName(),
                requestValues.getCustomerMobile(),
                requestValues.getColorCode(),
                requestValues.getImei(),
                requestValues.getModelCode(),
                requestValues.productSerial,
                requestValues.getProductCode()
        ).map(integerResponse -> {
            // body() is a boxed Integer and may be null, which gives FAIL. Other codes go to
            // CreateBookingResult.get, which decides what an unknown code means.
            Integer result = integerResponse.body();

            return new ResponseValue(result == null ? CreateBookingResult.FAIL : CreateBookingResult.get(result));
        });
    }

    /**
     * Holds the booking input unchanged; none of the twelve values is validated here, so empty or
     * null strings reach the repository as given.
     */
    public static class RequestValues implements UseCase.RequestValues {

        private final long scheduleId, slotId;
        private final int branchId, serviceId;
        private final String customerId, customerName, customerMobile, colorCode, imei, modelCode, productSerial, productCode;

        /**
         * Eight String parameters follow one another, so callers must keep the order customerId,
         * customerName, customerMobile, colorCode, imei, modelCode, productSerial, productCode.
         */
        public RequestValues(long scheduleId, long slotId, int branchId, int serviceId,
                             String customerId, String customerName, String customerMobile,
                             String colorCode, String imei, String modelCode, String productSerial, String productCode) {
            this.scheduleId = scheduleId;
            this.slotId = slotId;
            this.branchId = branchId;
            this.serviceId = serviceId;
            this.customerId = customerId;
            this.customerName = customerName;
            this.customerMobile = customerMobile;

            this.colorCode = colorCode;
            this.imei = imei;
            this.modelCode = modelCode;
            this.productSerial = productSerial;
            this.productCode = productCode;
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

        public String getCustomerName() {
            return customerName;
        }

        public String getCustomerMobile() {
            return customerMobile;
        }

        public String getColorCode() {
            return colorCode;
        }

        public String getImei() {
            return imei;
        }

        public String getModelCode() {
            return modelCode;
        }

        public String getProductCode() {
            return productCode;
        }
    }

    /**
     * A null response body arrives here as FAIL rather than as a null result.
     */
    public static class ResponseValue {
        private final CreateBookingResult response;

        public ResponseValue(CreateBookingResult response) {
            this.response = response;
        }

        public CreateBookingResult getBookingResult() {
            return response;
        }
    }
}
