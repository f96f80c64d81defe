/*
 * Retrofit client for the Chinchilla account API. The constructor builds one Retrofit against
 * ChinchillaUtil.getDefaultChinchillaUrl(null) with the shared Gson and a ChinchillaInterceptor,
 * then creates three proxies from it: init and service metas as public fields, and the profile API
 * behind getChinchilla. fetchDeviceInfo wraps raw device JSON in a request body and narrows the
 * init answer to its device.
 */
package com.samsung.concierge.data.net;

import com.google.gson.Gson;
import com.samsung.concierge.models.Device;
import com.samsung.concierge.models.Init;
import com.samsung.concierge.models.ServiceMeta;
import com.samsung.concierge.models.ServiceMetaRequest;
import com.samsung.concierge.models.User;
import com.samsung.concierge.s3o.util.ChinchillaUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import rx.Observable;

/**
 * The Chinchilla account API: start-up init (device, user, service meta), service metas and the
 * user's profile.
 */
public class ChinchillaService {

    /**
     * Media type for JSON bodies built by hand, as fetchDeviceInfo does, instead of a model that
     * the converter serializes.
     */
    public static final MediaType MEDIA_TYPE_S3O = MediaType.parse("application/json; charset=utf-8");

    public interface InitApi {
        /**
         * Takes a ready RequestBody, so the caller controls the exact JSON that is sent.
         */
        @POST("/api/init/")
        Observable<Init.InitRes> getInit(@Body RequestBody device);
    }

    public interface ServiceMetas {
        @GET("/api/service_metas/current/")
        Observable<ServiceMeta> get();

        /**
         * serviceMetaId fills the path, and the converter serializes the request object as the
         * body.
         */
        @PUT("/api/service_metas/{id}/")
        Observable<ServiceMeta> write(@Path("id") String serviceMetaId, @Body ServiceMetaRequest request);
    }

    public interface Chinchilla {
        @GET("/api/profile/")
        Observable<User> getProfile();

        @PUT("/api/profile/")
        Observable<User> updateProfile(@Body User user);

        /**
         * The Content-Disposition header goes through exactly as the caller wrote it. The image
         * travels as a raw RequestBody, so its media type is whatever the caller gave that body.
         */
        @PUT("/api/profile/image/")
        Observable<User> uploadImage(@Header("Content-Disposition") String contentDisposition,
                @Body RequestBody image);
    }

    public final InitApi initApi;
    public final ServiceMetas serviceMetas;
    private final Chinchilla mChinchilla;

    public ChinchillaService(Gson gson, ChinchillaInterceptor interceptor) {
        // All three proxies share this Retrofit, so they share its base URL, converter and
        // interceptor.
        Retrofit retrofit = Retrofits.create(ChinchillaUtil.getDefaultChinchillaUrl(null), gson, interceptor);
        initApi = retrofit.create(InitApi.class);
        serviceMetas = retrofit.create(ServiceMetas.class);
        mChinchilla = retrofit.create(Chinchilla.class);
    }

    public Chinchilla getChinchilla() {
        return mChinchilla;
    }

    /**
     * The device that the init call registers for the given device JSON.
     */
    public Observable<Device> fetchDeviceInfo(String deviceJson) {
        // Only the device field of the init answer reaches the subscriber; the rest of the answer
        // is dropped.
        return initApi.getInit(RequestBody.create(MEDIA_TYPE_S3O, deviceJson)).map(initRes -> initRes.device);
    }
}
