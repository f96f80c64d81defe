package com.samsung.concierge.data.net;

import com.google.gson.Gson;
import com.samsung.concierge.models.AnonymousAccount;
import com.samsung.concierge.models.ChinchillaAuthToken;
import com.samsung.concierge.models.SamsungAccount;
import com.samsung.concierge.s3o.util.ChinchillaUtil;

import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

/**
 * Chinchilla sign-in: anonymous registration and login, and merging a Samsung account into the
 * signed-in account (HTTP 409 when that Samsung account is linked to another one).
 */
public class S3OChinchillaService {

    public interface S3OChinchillaApi {
        @POST("/api/auth/registration/")
        Observable<Object> registration(@Body AnonymousAccount account);

        @POST("/api/auth/login/")
        Observable<ChinchillaAuthToken> login(@Body AnonymousAccount account);

        @POST("/api/auth/samsung/")
        Observable<ChinchillaAuthToken> mergeSamsungAccount(@Body SamsungAccount account);
    }

    public final S3OChinchillaApi s3OChinchillaApi;

    public S3OChinchillaService(Gson gson, S3OChinchillaInterceptor interceptor) {
        s3OChinchillaApi = Retrofits.create(ChinchillaUtil.getDefaultChinchillaUrl(null), gson, interceptor)
                .create(S3OChinchillaApi.class);
    }
}
