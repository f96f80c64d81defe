/*
 * Declares the appointment data operations as RxJava Observables: listing branches, listing the
 * services of a branch, listing the available schedules for a branch and service pair, listing the
 * bookings for an nric, and creating or cancelling a booking. Branch and service ids are ints,
 * while schedule, slot and booking ids are longs. The two write operations return the Retrofit
 * Response wrapping an Integer, so callers can inspect the HTTP status as well as the body.
 * SGAppointmentRepository implements it by caching over another implementation of the same
 * interface.
 */
package com.samsung.concierge.appointment.data.datasource;

import com.samsung.concierge.appointment.domain.model.AppointmentSchedule;
import com.samsung.concierge.appointment.domain.model.ApptBranch;
import com.samsung.concierge.appointment.domain.model.ApptService;
import com.samsung.concierge.appointment.domain.model.AvailableSchedule;

import java.util.List;

import retrofit2.Response;

import rx.Observable;

public interface SGAppointmentDataSource {

    Observable<List<ApptBranch>> getApptBranches();

    Observable<List<ApptService>> getApptServices(int branchId);

    Observable<List<AvailableSchedule>> getAvailableSchedules(int branchId, int serviceId);

    Observable<List<AppointmentSchedule>> getApptBookingSchedules(String nric);

    Observable<Response<Integer>> createApptBookingSchedule(long scheduleId,
                                                            long slotId,
                                                            int serviceId,
                                                            int branchId,
                                                            String nric,
                                                            String name,
                                                            String phoneNumber,
                                                            String colorCode,
                                                            String imei,
                                                            String modelCode,
                                                            String serialNumber,
                                                            String partNumber);

    Observable<Response<Integer>> cancelApptBookingSchedule(long scheduleId, long boookingId, int serviceId, int branchId, String nric);
}
