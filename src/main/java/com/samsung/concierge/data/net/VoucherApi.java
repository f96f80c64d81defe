/*
 * Declares the Retrofit endpoints for voucher campaigns. It lists the campaigns for a country,
 * then generates and redeems a code for one campaign by its numeric id. Each call returns an
 * RxJava Observable, so a request is made only when that Observable is subscribed.
 */
package com.samsung.concierge.data.net;

import com.samsung.concierge.models.Voucher;
import com.samsung.concierge.models.VoucherResponse;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface VoucherApi {
    @GET("/api/voucher_campaigns/{country}/")
    Observable<List<Voucher>> getCampaigns(@Path("country") String country);

    @POST("/api/voucher_campaigns/{id}/generate_code")
    Observable<VoucherResponse.VoucherCodeResponse> generateCode(@Path("id") long id,
            @Query("country") String country);

    @POST("/api/voucher_campaigns/{id}/redeem")
    Observable<VoucherResponse.VoucherRedeemResponse> redeem(@Path("id") long id,
            @Query("country") String country, @Query("code") String code);

}
