/*
 * Retrofit client for the CMS API. The constructor builds a single Retrofit with the shared Gson
 * and the given CmsInterceptor, then creates one proxy per API group: six are public fields and
 * four are private behind getters. Every proxy goes through that one interceptor, which
 * getInterceptor exposes, so a device set on it changes the headers of every CMS call intercepted
 * afterwards. Per-country endpoints take the country as a path segment.
 */
package com.samsung.concierge.data.net;

import com.google.gson.Gson;
import com.samsung.concierge.models.Booking;
import com.samsung.concierge.models.CmsBooking;
import com.samsung.concierge.models.CmsCategory;
import com.samsung.concierge.models.Config;
import com.samsung.concierge.models.Device;
import com.samsung.concierge.models.DeviceType;
import com.samsung.concierge.models.GenericDevice;
import com.samsung.concierge.models.MerchantsEstoreList;
import com.samsung.concierge.models.PrivilegeCard;
import com.samsung.concierge.models.ServiceLocation;
import com.samsung.concierge.models.ServiceLocationCategory;
import com.samsung.concierge.models.SetUpCard;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The CMS API: market configs, devices, tips, set-up cards, privileges, service centres,
 * bookings, e-stores, vouchers and product categories.
 */
public class CmsService {

    /**
     * Root host for every endpoint. The paths below begin with a slash, so Retrofit resolves them
     * from the host root.
     */
    static final String BASE_URL = "https://cms-api.concierge.example/";

    public interface ConfigsApi {
        /** The config of the country the server detects. */
        @GET("/api/configs/")
        Observable<Config> get();

        /**
         * Overload with the country as a path segment, e.g. "sg" gives /api/configs/sg/.
         */
        @GET("/api/configs/{country}/")
        Observable<Config> get(@Path("country") String country);
    }

    /**
     * Device endpoints. Product and model codes are declared encoded, so Retrofit passes them as
     * given and the caller must percent-encode characters such as spaces or slashes first;
     * Retrofit encodes the other query and form values itself.
     */
    public interface DeviceApi {
        /** Finds the owned device matching these codes, registering it when there is none. */
        @GET("/api/devices/current/")
        Observable<Device> getCurrentDevice(@Query(value = "product_code", encoded = true) String productCode,
                @Query("imei") String imei, @Query("serial") String serial,
                @Query("product_serial") String productSerial,
                @Query(value = "model_code", encoded = true) String modelCode,
                @Query("color_code") String colorCode);

        /**
         * The owned-device list for the account that the interceptor's token identifies.
         */
        @GET("/api/devices/")
        Observable<List<Device>> getOwnedDevices();

        /** Model and product codes come URL-encoded; a null id adds a device, else updates it. */
        @FormUrlEncoded
        @POST("/api/devices/")
        Observable<Device> createOrUpdateDevice(@Field(value = "model_code", encoded = true) String modelCode,
                @Field("color_code") String colorCode, @Field("product_serial") String productSerial,
                @Field("imei") String imei, @Field(value = "product_code", encoded = true) String productCode,
                @Field("id") String id);

        /**
         * Overload without product_code that posts to the same path, so the server receives the
         * same form minus that field.
         */
        @FormUrlEncoded
        @POST("/api/devices/")
        Observable<Device> createOrUpdateDevice(@Field(value = "model_code", encoded = true) String modelCode,
                @Field("color_code") String colorCode, @Field("product_serial") String productSerial,
                @Field("imei") String imei, @Field("id") String id);

        /**
         * The id fills the path and is not marked encoded, so Retrofit percent-encodes a slash in
         * it rather than adding a path level.
         */
        @GET("/api/devices/{id}/")
        Observable<Device> getDeviceById(@Path("id") String id);

        /** Purchase date and receipt image of the device with these codes; answers the device JSON. */
        @POST("/api/devices/warranty/")
        Observable<ResponseBody> updateDevice2(@Query(value = "product_code", encoded = true) String productCode,
                @Query(value = "model_code", encoded = true) String modelCode,
                @Query("color_code") String colorCode, @Query("product_serial") String productSerial,
                @Query("imei") String imei, @Query("purchase_date") String purchaseDate,
                @Body RequestBody receipt);

        /**
         * Deletes by id and reads the answer body as a Device.
         */
        @DELETE("/api/devices/{id}/")
        Observable<Device> deleteDevice(@Path("id") String id);

        @GET("/api/device_types/")
        Observable<List<DeviceType>> getDeviceTypes();

        /**
         * A null deviceType removes the query value from the URL entirely.
         */
        @GET("/api/generic_devices/")
        Observable<List<GenericDevice>> getAllDevices(@Query("device_type") String deviceType);

        /**
         * Answers a Device.ReceiptImage for the device whose id fills the path.
         */
        @GET("/api/devices/{id}/receipt/")
        Observable<Device.ReceiptImage> getImageUrl(@Path("id") String deviceId);
    }

    /**
     * The two get overloads share one path, and the second adds device_id. A null deviceId makes
     * it request the same URL as the one-argument form, because Retrofit omits null query values.
     */
    public interface TipsApi {
        @GET("/api/tips/{country}/")
        Observable<List<CmsCategory>> get(@Path("country") String country);

        @GET("/api/tips/{country}/")
        Observable<List<CmsCategory>> get(@Path("country") String country, @Query("device_id") String deviceId);

        /**
         * Featured tips sit under the same country path, e.g. country "sg" and device "d1" give
         * /api/tips/sg/featured/?device_id=d1.
         */
        @GET("/api/tips/{country}/featured/")
        Observable<List<CmsCategory>> getFeaturedTip(@Path("country") String country,
                @Query("device_id") String deviceId);
    }

    /**
     * Same pattern as TipsApi: the country's set-up cards path with or without a device_id query.
     */
    public interface PersonaliseApi {
        @GET("/api/setup_cards/{country}/")
        Observable<List<SetUpCard>> get(@Path("country") String country);

        @GET("/api/setup_cards/{country}/")
        Observable<List<SetUpCard>> get(@Path("country") String country, @Query("device_id") String deviceId);
    }

    public interface PrivilegeApi {
        /**
         * Privileges take only the country path segment, with no device query.
         */
        @GET("/api/privileges/{country}/")
        Observable<List<PrivilegeCard>> get(@Path("country") String country);
    }

    public interface ServiceCentreApi {
        /**
         * Both values are query parameters, e.g. filter "sg" and lang "en" give
         * /api/service_centres/?country=sg&lang=en.
         */
        @GET("/api/service_centres/")
        Observable<List<ServiceLocation>> getLocationByCountry(@Query("country") String filter,
                @Query("lang") String lang);

        /**
         * The parameter named filter supplies the lang query value.
         */
        @GET("/api/service_centre_categories/")
        Observable<List<ServiceLocationCategory>> getLocationCategories(@Query("lang") String filter);
    }

    /**
     * createBooking sends the whole Booking object as a body serialized by the Retrofit converter,
     * while delete takes only the numeric id.
     */
    public interface BookingApi {
        @GET("/api/bookings/")
        Observable<List<CmsBooking>> getBookings();

        /** Takes the booking's time slot at its location. */
        @POST("/api/bookings/")
        Observable<Booking> createBooking(@Body Booking booking);

        /**
         * The long id fills the path, e.g. 42 gives /api/bookings/42/.
         */
        @DELETE("/api/bookings/{id}/")
        Observable<Booking> deleteBooking(@Path("id") long id);
    }

    /**
     * Answers a single MerchantsEstoreList object rather than a list.
     */
    public interface EstoreApi {
        @GET("/api/estores/")
        Observable<MerchantsEstoreList> get();
    }

    /**
     * Callers read these six API fields directly; the remaining groups are private and reached
     * through the getters below.
     */
    public final ConfigsApi configsApi;
    public final DeviceApi deviceApi;
    public final TipsApi tipsApi;
    public final PersonaliseApi personaliseApi;
    public final PrivilegeApi privilegeApi;
    public final ServiceCentreApi serviceCentreApi;
    private final BookingApi mBookingApi;
    private final EstoreApi mEstoreApi;
    private final VoucherApi mVoucherApi;
    private final ProductCategoryApi mProductCategoryApi;
    /**
     * Kept so callers can switch the device header of all CMS calls through
     * getInterceptor().setDevice.
     */
    private final CmsInterceptor mInterceptor;

    public CmsService(Gson gson, CmsInterceptor interceptor) {
        mInterceptor = interceptor;
        // One Retrofit instance backs all ten proxies, so they share its base URL, converter and
        // interceptor.
        Retrofit retrofit = Retrofits.create(BASE_URL, gson, interceptor);
        configsApi = retrofit.create(ConfigsApi.class);
        deviceApi = retrofit.create(DeviceApi.class);
        tipsApi = retrofit.create(TipsApi.class);
        personaliseApi = retrofit.create(PersonaliseApi.class);
        privilegeApi = retrofit.create(PrivilegeApi.class);
        serviceCentreApi = retrofit.create(ServiceCentreApi.class);
        mBookingApi = retrofit.create(BookingApi.class);
        mEstoreApi = retrofit.create(EstoreApi.class);
        mVoucherApi = retrofit.create(VoucherApi.class);
        mProductCategoryApi = retrofit.create(ProductCategoryApi.class);
    }

    /**
     * configsApi is also public, so this getter and the field give the same proxy.
     */
    public ConfigsApi getConfigsApi() {
        return configsApi;
    }

    public BookingApi getBookingApi() {
        return mBookingApi;
    }

    public EstoreApi getEstoreApi() {
        return mEstoreApi;
    }

    public VoucherApi getVoucherApi() {
        return mVoucherApi;
    }

    public ProductCategoryApi getProductCategoryApi() {
        return mProductCategoryApi;
    }

    /**
     * Returns the same interceptor the Retrofit uses. Because the device is read at interception
     * time, setDevice affects calls intercepted after the change, not those already sent.
     */
    public CmsInterceptor getInterceptor() {
        return mInterceptor;
    }
}
