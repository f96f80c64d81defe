/*
 * Supplies appointment booking data from remote services. Every method except the branch listing
 * forwards its arguments unchanged to the booking API and returns that API's Observable. The
 * branch listing pairs two sources: the booking API's branches, and a CMS config whose branch
 * field holds JSON. It then copies latitude and longitude from each CMS entry onto the booking
 * branch with the same id.
 */
package com.samsung.concierge.appointment.data.datasource.remote;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.samsung.concierge.appointment.data.datasource.SGAppointmentDataSource;
import com.samsung.concierge.appointment.domain.model.AppointmentSchedule;
import com.samsung.concierge.appointment.domain.model.ApptBranch;
import com.samsung.concierge.appointment.domain.model.ApptService;
import com.samsung.concierge.appointment.domain.model.AvailableSchedule;
import com.samsung.concierge.data.net.ApptBookingService;
import com.samsung.concierge.data.net.CmsService;

import java.util.List;

import retrofit2.Response;

import rx.Observable;

public class SGAppointmentRemoteDataSource implements SGAppointmentDataSource {

    private final ApptBookingService mAppointmentService;
    private final CmsService mCmsService;

    /**
     * Package-private, so code outside this package gets instances from the factory, which
     * supplies both services.
     */
    SGAppointmentRemoteDataSource(ApptBookingService appointmentService, CmsService cmsService) {
        mAppointmentService = appointmentService;
        mCmsService = cmsService;
    }

    /**
     * zip waits for one list from each source before combining them, and an error from either
     * source becomes the result's error.
     */
    @Override
    public Observable<List<ApptBranch>> getApptBranches() {
        Observable<List<ApptBranch>> apptBookingBranches = mAppointmentService.getApptBookingApi().getApptBranches();
        Observable<List<ApptBranch>> cmsBranches = mCmsService.configsApi.get().flatMap(config -> {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the List<ApptBranch> element type, which
            // erasure would otherwise lose, so Gson builds ApptBranch objects rather than generic
            // maps.
            List<ApptBranch> cmsBranches1 = gson.fromJson(config.apptBookingBranches, new TypeToken<List<ApptBranch>>() {
            }.getType());
            return Observable.just(cmsBranches1);
        });
        // Copy coordinates from the CMS branch list onto the matching booking branches
        return Observable.zip(apptBookingBranches, cmsBranches, (list, list2) -> {
            // Each booking branch is checked against every CMS branch. Example: booking ids 1 and
            // 2 with CMS ids 2 and 3 gives branch 2 the coordinates of CMS 2, leaves branch 1 with
            // its own, and ignores CMS 3. If two CMS entries share an id, the later one wins.
            for (ApptBranch branch : list) {
                for (ApptBranch cmsBranch : list2) {
                    if (branch.getId() == cmsBranch.getId()) {
                        branch.setLat(cmsBranch.getLat());
                        branch.setLng(cmsBranch.getLng());
                    }
                }
            }
            // The booking list is changed in place and returned, and only latitude and longitude
            // are written.
            return list;
        });
    }

    @Override
    public Observable<List<ApptService>> getApptServices(int branchId) {
        return mAppointmentService.getApptBookingApi().getApptServices(branchId);
    }

    @Override
    public Observable<List<AvailableSchedule>> getAvailableSchedules(int branchId, int serviceId) {
        return mAppointmentService.getApptBookingApi().getAvailableSchedules(branchId, serviceId);
    }

    @Override
    public Observable<List<AppointmentSchedule>> getApptBookingSchedules(String customerId) {
        return mAppointmentService.getApptBookingApi().getApptBookingSchedules(customerId);
    }

    /**
     * Arguments go to the API method in the order it declares, and the Response wrapper lets
     * callers read the HTTP status as well as the Integer body.
     */
    @Override
    public Observable<Response<Integer>> createApptBookingSchedule(long scheduleId, long slotId, int branchId, int serviceId, String customerId, String customerName, String customerMobile, String colorCode, String imei, String modelCode, String productSerial, String productCode) {
        return mAppointmentService.getApptBookingApi().createApptBookingSchedule(scheduleId, slotId, branchId, serviceId, customerId, customerName, customerMobile, colorCode, imei, modelCode, productSerial, productCode);
    }

    @Override
    public Observable<Response<Integer>> cancelApptBookingSchedule(long scheduleId, long slotId, int branchId, int serviceId, String customerId) {
        return mAppointmentService.getApptBookingApi().cancelApptBookingSchedule(scheduleId, slotId, branchId, serviceId, customerId);
    }
}
