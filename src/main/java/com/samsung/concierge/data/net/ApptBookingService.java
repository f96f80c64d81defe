/*
 * Retrofit client for the appointment booking API. The constructor builds one Retrofit through
 * Retrofits.create with the shared Gson and the booking interceptor, and getApptBookingApi hands
 * out the single ApptBookingApi proxy made from it. Calls return cold RxJava Observables, so a
 * request runs only when it is subscribed to.
 */
package com.samsung.concierge.data.net;

import com.google.gson.Gson;
import com.samsung.concierge.appointment.domain.model.AppointmentSchedule;
import com.samsung.concierge.appointment.domain.model.ApptBranch;
import com.samsung.concierge.appointment.domain.model.ApptService;
import com.samsung.concierge.appointment.domain.model.AvailableSchedule;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Service-centre appointments (Singapore): branches, their services, free schedule slots and the
 * customer's bookings; create and cancel answer a result code (1 done, 0 failed, -1 already booked
 * or no such booking, -2 no free place).
 */
public class ApptBookingService {

    /**
     * Passed to Retrofits.create as the base URL. The endpoint paths below start with a slash, so
     * Retrofit resolves them from the host root and drops any path in the base URL.
     */
    static final String BASE_URL = "https://appt-api.support.example/";

    public interface ApptBookingApi {
        @GET("/appt/branches/")
        Observable<List<ApptBranch>> getApptBranches();

        /**
         * branchId fills the path segment, e.g. 7 gives /appt/branches/7/services/.
         */
        @GET("/appt/branches/{id}/services/")
        Observable<List<ApptService>> getApptServices(@Path("id") int branchId);

        /**
         * Both ids go as query values, e.g. branch 7 and service 3 give
         * /appt/schedules/?branch_id=7&service_id=3.
         */
        @GET("/appt/schedules/")
        Observable<List<AvailableSchedule>> getAvailableSchedules(@Query("branch_id") int branchId,
                @Query("service_id") int serviceId);

        @GET("/appt/bookings/")
        Observable<List<AppointmentSchedule>> getApptBookingSchedules(@Query("customer_id") String customerId);

        /**
         * Sent as a URL-encoded form body, and Retrofit leaves out any field whose String value is
         * null. The answer is wrapped in a Response, so the caller can read the HTTP status as
         * well as the integer result code.
         */
        @FormUrlEncoded
        @POST("/appt/bookings/")
        Observable<Response<Integer>> createApptBookingSchedule(@Field("schedule_id") long scheduleId,
                @Field("slot_id") long slotId, @Field("branch_id") int branchId, @Field("service_id") int serviceId,
                @Field("customer_id") String customerId, @Field("customer_name") String customerName,
                @Field("customer_phone_no") String customerMobile, @Field("color_code") String colorCode,
                @Field("imei") String imei, @Field("model_code") String modelCode,
                @Field("product_serial") String productSerial, @Field("product_code") String productCode);

        /**
         * Names the booking to cancel by schedule, slot, branch, service and customer values
         * rather than by a single booking id.
         */
        @FormUrlEncoded
        @POST("/appt/bookings/cancel/")
        Observable<Response<Integer>> cancelApptBookingSchedule(@Field("schedule_id") long scheduleId,
                @Field("slot_id") long slotId, @Field("branch_id") int branchId, @Field("service_id") int serviceId,
                @Field("customer_id") String customerId);
    }

    private final ApptBookingApi mApptBookingApi;

    /**
     * The proxy is created once here, so every caller of getApptBookingApi shares it together with
     * the interceptor it was built with.
     */
    public ApptBookingService(Gson gson, ApptBookingInterceptor interceptor) {
        mApptBookingApi = Retrofits.create(BASE_URL, gson, interceptor).create(ApptBookingApi.class);
    }

    public ApptBookingApi getApptBookingApi() {
        return mApptBookingApi;
    }
}
