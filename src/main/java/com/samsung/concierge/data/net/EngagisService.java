package com.samsung.concierge.data.net;

import com.google.gson.Gson;
import com.samsung.concierge.models.AusStore;
import com.samsung.concierge.models.BookingReason;
import com.samsung.concierge.models.BookingTimeSlot;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Engagis, the Australian store appointment system: stores of a state, booking reasons and the
 * time slots of a store on a day (a slot that a booking took is not available).
 */
public class EngagisService {

    static final String BASE_URL = "https://engagis-api.support.example/";

    public interface AusBookingApi {
        @GET("/engagis/stores/")
        Observable<List<AusStore>> getLocFromState(@Query("state") String state);

        @GET("/engagis/reasons/")
        Observable<List<BookingReason>> getBookingReasons();

        @GET("/engagis/timeslots/")
        Observable<List<BookingTimeSlot>> getBookingTimeSlots(@Query("date") String date, @Query("location_id") long locId);
    }

    private final AusBookingApi mAusBookingApi;

    public EngagisService(Gson gson, EngasisInterceptor interceptor) {
        mAusBookingApi = Retrofits.create(BASE_URL, gson, interceptor).create(AusBookingApi.class);
    }

    public AusBookingApi getAusBookingApi() {
        return mAusBookingApi;
    }
}
