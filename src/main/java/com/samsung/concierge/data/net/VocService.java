/*
 * Declares the VOC endpoints in two Retrofit interfaces and gives each its own Retrofit on the
 * same base URL and Gson. Report calls go through VocInterceptor, which adds the bearer token,
 * while the token calls go through VocSessionInterceptor only. VocApi calls carry an Authorization
 * header only once a token is in the cache that VocInterceptor reads.
 */
package com.samsung.concierge.data.net;

import com.google.gson.Gson;
import com.samsung.concierge.models.CompoundRequestX;
import com.samsung.concierge.models.CreateBugReportResponse;
import com.samsung.concierge.models.SendFileResponse;
import com.samsung.concierge.models.VOC;
import com.samsung.concierge.models.VocOAuthToken;
import com.samsung.concierge.models.VocRating;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * VOC (bug reports): reports, their files, ratings, and the OAuth token calls of the session API.
 */
public class VocService {

    static final String BASE_URL = "https://voc-api.support.example/";

    public interface VocApi {
        @POST("/voc/reports/")
        Observable<CreateBugReportResponse> createNewBugReport(@Body CompoundRequestX request);

        /**
         * Each PartMap entry becomes a part named by its key, sent alongside the fixed data part.
         */
        @Multipart
        @POST("/voc/reports/{id}/files/")
        Observable<SendFileResponse> sendFiles(@Path("id") String vocId, @PartMap Map<String, RequestBody> parts,
                @Part("data") RequestBody data);

        /**
         * A paged list: page and size go in the query string, as in ?page=1&size=20.
         */
        @GET("/voc/reports/")
        Observable<List<VOC>> getVocList(@Query("page") int page, @Query("size") int size);

        @GET("/voc/reports/{id}/")
        Observable<List<VOC>> getVocDetail(@Path("id") long vocId);

        @POST("/voc/reports/{id}/rating/")
        Observable<Object> rateVoc(@Path("id") long vocId, @Body VocRating rating);

        /** Marks the report's answers as read. */
        @PUT("/voc/reports/{id}/")
        Observable<Object> updateVocDetail(@Path("id") long vocId);
    }

    /**
     * Sent through its own client, so these token requests never pass through VocInterceptor.
     */
    public interface VocApiSession {
        /**
         * A form-encoded POST; Retrofit leaves out any field whose value is null.
         */
        @FormUrlEncoded
        @POST("/voc/oauth/token/")
        Observable<VocOAuthToken> getOAuthToken(@Field("grant_type") String grantType, @Field("sa_guid") String saGuid,
                @Field("sa_url") String saUrl, @Field("sa_token") String saToken,
                @Field("sa_app_id") String saAppId, @Field("sa_auth") String saAuth,
                @Field("dvc_uuid") String dvcUuid);

        /**
         * The same endpoint as getOAuthToken, told apart by the grant_type and the refresh_token
         * field.
         */
        @FormUrlEncoded
        @POST("/voc/oauth/token/")
        Observable<VocOAuthToken> refreshOAuthToken(@Field("grant_type") String grantType,
                @Field("sa_guid") String saGuid, @Field("refresh_token") String refreshToken);
    }

    private final VocApi mVocApi;
    private final VocApiSession mVocApiSession;

    /**
     * Two Retrofit instances mean two OkHttp clients, so neither interceptor runs on the other
     * interface's calls.
     */
    public VocService(Gson gson, VocInterceptor vocInterceptor, VocSessionInterceptor vocSessionInterceptor) {
        mVocApi = Retrofits.create(BASE_URL, gson, vocInterceptor).create(VocApi.class);
        mVocApiSession = Retrofits.create(BASE_URL, gson, vocSessionInterceptor).create(VocApiSession.class);
    }

    public VocApi getVocApi() {
        return mVocApi;
    }

    public VocApiSession getVocApiSession() {
        return mVocApiSession;
    }
}
