/*
 * Declares the GL endpoints as five Retrofit interfaces and binds them all to one Retrofit, so
 * they share a single OkHttp client and the GLInterceptor headers. Each method returns a cold Rx
 * Observable: the request is only sent when it is subscribed, and again on each subscription.
 * Methods typed Observable<Response<T>> emit the response for any HTTP status, while plain
 * Observable<T> methods signal a non-2xx status as an error.
 */
package com.samsung.concierge.data.net;

import com.google.gson.Gson;
import com.samsung.concierge.models.Contest;
import com.samsung.concierge.models.Deal;
import com.samsung.concierge.models.GLConfiguration;
import com.samsung.concierge.models.Merchant;
import com.samsung.concierge.models.Privilege;
import com.samsung.concierge.models.Redemption;
import com.samsung.concierge.models.RoadBlocks;
import com.samsung.concierge.models.RoadblockDetail;
import com.samsung.concierge.models.TreatCategory;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The GL (Galaxy lifestyle) API: contests, roadblocks, settings, experience stores and deals
 * (treats) with likes and redemptions.
 */
public class GLService {

    public static final MediaType MEDIA_TYPE_GL = MediaType.parse("application/json; charset=utf-8");

    /**
     * The endpoint paths start with a slash, so Retrofit resolves them from the host root of this
     * base URL.
     */
    static final String BASE_URL = "https://gl-api.concierge.example/";

    public interface GlContestApi {
        @GET("/gl/contests/slug/{slug}/")
        Observable<Response<Contest>> get(@Path("slug") String slug, @Query("locale") String locale);

        /**
         * An overload of the slug lookup, told apart by the long id; both send the locale as a
         * query parameter.
         */
        @GET("/gl/contests/{id}/")
        Observable<Response<Contest>> get(@Path("id") long id, @Query("locale") String locale);

        @POST("/gl/contests/{id}/entries/")
        Observable<Response<Contest>> submitContest(@Path("id") long id, @Body RequestBody entry,
                @Query("country") String country);

        /**
         * The text fields go as named parts. The image is a MultipartBody.Part that carries its
         * own part name and filename, while country stays in the query string.
         */
        @Multipart
        @POST("/gl/contests/{id}/entries/form/")
        Observable<Response<Contest>> submitContest2(@Path("id") long id, @Part("id") RequestBody idPart,
                @Part("email") RequestBody email, @Part("text") RequestBody text,
                @Part("profile_data") RequestBody profileData, @Part MultipartBody.Part image,
                @Query("country") String country);
    }

    public interface GlRoadblockApi {
        @GET("/gl/roadblocks/")
        Observable<RoadBlocks> get();

        /**
         * A null section makes Retrofit leave the query parameter out, which gives the same
         * request as get().
         */
        @GET("/gl/roadblocks/")
        Observable<RoadBlocks> get(@Query("section") String section);

        @GET("/gl/roadblocks/{slug}/")
        Observable<RoadblockDetail> getRoadblockDetail(@Path("slug") String slug);
    }

    public interface GlSettingsApi {
        @GET("/gl/settings/")
        Observable<Response<GLConfiguration>> get();
    }

    public interface GlExperienceStoreApi {
        @GET("/gl/experience_stores/")
        Observable<Merchant> get();
    }

    public interface GlPrivilegeApi {
        /** "latest", "trending", "liked" or "redeemed". */
        @GET("/gl/deals/listing/{type}/")
        Observable<Privilege> get(@Path("type") String type);

        @GET("/gl/deals/{id}/")
        Observable<Deal> get(@Path("id") long dealId);

        @GET("/gl/categories/{id}/deals/")
        Observable<Privilege> getTreatsListing(@Path("id") String categoryId);

        @GET("/gl/categories/")
        Observable<List<TreatCategory>> getTreatsCategories();

        @GET("/gl/deals/slug/{slug}/")
        Observable<Deal> getDetailBySlug(@Path("slug") String slug);

        @POST("/gl/deals/{id}/view/")
        Observable<Object> addViewCount(@Path("id") long dealId);

        @GET("/gl/deals/{id}/related/")
        Observable<Privilege> getRelatedDeal(@Path("id") long dealId, @Query("state") String stateCode);

        @POST("/gl/deals/{id}/like/")
        Observable<Object> like(@Path("id") long dealId, @Query("type") String dealType);

        @POST("/gl/deals/{id}/dislike/")
        Observable<Object> dislike(@Path("id") long dealId, @Query("type") String dealType);

        /**
         * checkStatus and startRedemption share a path and differ only by method, GET versus POST.
         * Both keep the Response wrapper so the caller can read the status code.
         */
        @GET("/gl/deals/{id}/redemption/")
        Observable<Response<Redemption>> checkStatus(@Path("id") long dealId);

        @POST("/gl/deals/{id}/redemption/")
        Observable<Response<Redemption>> startRedemption(@Path("id") long dealId);

        /**
         * The redemption id goes in as a String path segment, which Retrofit URL-encodes.
         */
        @PUT("/gl/deals/{id}/redemption/{rid}/")
        Observable<Redemption> confirmRedemption(@Path("id") long dealId, @Path("rid") String redemptionId,
                @Body RequestBody body);

        /** Deals with a store near the location that GLInterceptor sends. */
        @GET("/gl/deals/nearby/")
        Observable<Privilege> getNearbyDeal();
    }

    /**
     * Two APIs are public fields and three are reached through getters; all come from the same
     * Retrofit built in the constructor.
     */
    public final GlExperienceStoreApi glExperienceStoreApi;
    public final GlPrivilegeApi glPrivilegeApi;
    private final GlContestApi mGlContestApi;
    private final GlRoadblockApi mGlRoadblockApi;
    private final GlSettingsApi mGlSettingsApi;
    private final GLInterceptor mInterceptor;

    public GLService(Gson gson, GLInterceptor interceptor) {
        mInterceptor = interceptor;
        Retrofit retrofit = Retrofits.create(BASE_URL, gson, interceptor);
        glExperienceStoreApi = retrofit.create(GlExperienceStoreApi.class);
        glPrivilegeApi = retrofit.create(GlPrivilegeApi.class);
        mGlContestApi = retrofit.create(GlContestApi.class);
        mGlRoadblockApi = retrofit.create(GlRoadblockApi.class);
        mGlSettingsApi = retrofit.create(GlSettingsApi.class);
    }

    public GlContestApi getGlContestApi() {
        return mGlContestApi;
    }

    public GlRoadblockApi getGlRoadblockApi() {
        return mGlRoadblockApi;
    }

    public GlSettingsApi getGlSettingsApi() {
        return mGlSettingsApi;
    }

    /**
     * Returns the instance installed in this service's client, so calling setLocation on it
     * changes the headers of this service's later requests, such as getNearbyDeal.
     */
    public GLInterceptor getInterceptor() {
        return mInterceptor;
    }
}
