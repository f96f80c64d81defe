/*
 * Declares the Retrofit endpoints of the support e-mail host and builds one client for them with a
 * plain Gson and no interceptor, so no auth or extra headers are added. The form goes out as a
 * multipart POST, with one text part per field plus a JPEG part. The device list is a GET filtered
 * by type.
 */
package com.samsung.concierge.data.net;

import com.google.gson.Gson;
import com.samsung.concierge.models.Device;
import com.samsung.concierge.models.VocSupportedDevice;

import java.util.List;

import okhttp3.RequestBody;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The support e-mail form ("write us") and the device list of the bug-report form.
 */
public class EmailService {

    /**
     * The endpoint paths start with a slash, so Retrofit resolves them from the host root of
     * whatever base URL this resolves to.
     */
    static final String BASE_URL = "https://email.support.example/";

    public interface EmailApi {
        /**
         * The image part's name closes the quoted name and appends a filename, so its
         * Content-Disposition reads name="image"; filename="image.jpg" and the server sees the
         * part as an uploaded file.
         */
        @Multipart
        @POST("/api/emails/")
        Observable<Device> submit(@Part("service") RequestBody service, @Part("command") RequestBody command,
                @Part("form") RequestBody form, @Part("questionType") RequestBody questionType,
                @Part("channelId") RequestBody channelId, @Part("publicFlag") RequestBody publicFlag,
                @Part("webviewFlag") RequestBody webviewFlag, @Part("siteId") RequestBody siteId,
                @Part("customerEmail") RequestBody customerEmail, @Part("option01") RequestBody option01,
                @Part("option02") RequestBody option02, @Part("customerName") RequestBody customerName,
                @Part("customerTel") RequestBody customerTel, @Part("customerNo") RequestBody customerNo,
                @Part("modelId") RequestBody modelId, @Part("option17") RequestBody option17,
                @Part("questionTitle") RequestBody questionTitle,
                @Part("questionContents") RequestBody questionContents,
                @Part("image\"; filename=\"image.jpg") RequestBody image);

        @GET("/api/voc_supported_devices/")
        Observable<List<VocSupportedDevice>> getVocSupportedDevice(@Query("type") String type);
    }

    private final EmailApi mEmailApi;

    public EmailService() {
        // Default Gson field naming applies here, so models are read by their Java field names.
        mEmailApi = Retrofits.create(BASE_URL, new Gson(), null).create(EmailApi.class);
    }

    public EmailApi getEmailApi() {
        return mEmailApi;
    }
}
