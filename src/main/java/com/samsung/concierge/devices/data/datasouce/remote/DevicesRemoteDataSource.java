/*
 * Implements the device data source over the CMS HTTP service, with each method handing its
 * arguments to the deviceApi, tipsApi or personaliseApi endpoint and returning that endpoint's
 * Observable. Before a device is sent, a product code that DeviceUtil rejects is rebuilt as model
 * code plus color code, and the model and product codes are URI-encoded. The receipt-upload
 * overload of updateDevice does not get a typed result from the endpoint. It reads the raw
 * response body and parses it by hand into a Device carrying a DeviceInfo and a GcicResponse.
 */
package com.samsung.concierge.devices.data.datasouce.remote;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.samsung.concierge.data.net.CmsService;
import com.samsung.concierge.devices.data.datasouce.DevicesDataSource;
import com.samsung.concierge.models.AddDevice;
import com.samsung.concierge.models.CmsCategory;
import com.samsung.concierge.models.Device;
import com.samsung.concierge.models.DeviceInfo;
import com.samsung.concierge.models.DeviceReturn;
import com.samsung.concierge.models.DeviceType;
import com.samsung.concierge.models.GcicResponse;
import com.samsung.concierge.models.GenericDevice;
import com.samsung.concierge.models.SetUpCard;
import com.samsung.concierge.util.DeviceUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

public class DevicesRemoteDataSource implements DevicesDataSource {

    private final Context mContext;
    private final CmsService mCmsService;

    /**
     * Package-private, so DevicesRemoteDataSource_Factory in the same package can build it; both
     * dependencies are kept for the object's lifetime.
     */
    DevicesRemoteDataSource(Context context, CmsService cmsServiceApi) {
        mContext = context;
        mCmsService = cmsServiceApi;
    }

    @Override
    public Observable<Device> getCurrentDevice(Device device) {
        // An invalid product code is replaced by the concatenation of model and color code, e.g.
        // model "AB1" and color "C2" give "AB1C2".
        String productCode = device.product_code;
        if (DeviceUtil.isInvalidProductCode(productCode)) {
            productCode = device.model_code + device.color_code;
        }

        String imei = device.imei;
        String serialNumber = device.serial;
        String serialCode = device.getProductSerial();
        String modelCode = device.model_code;
        String colorCode = device.color_code;
        // Unlike the create and update paths, these values go to the endpoint without URI
        // encoding.
        return mCmsService.deviceApi.getCurrentDevice(productCode,imei,serialNumber,serialCode,modelCode,colorCode);
    }

    @Override
    public Observable<List<Device>> getOwnedDevices() {
        return mCmsService.deviceApi.getOwnedDevices();
    }

    @Override
    public Observable<Device> createOrUpdateDevice(AddDevice device) {

        String modelCode = device.model_code;
        String colorCode = device.color_code;
        String productSerial = device.product_serial;
        String imei = device.imei;
        // Only the model code is encoded here; the color code, serial and IMEI are passed as
        // given.
        modelCode = Uri.encode( modelCode);



        // The endpoint overload is chosen by whether a product code is present.
        Observable<Device> device1 = null;
        // A null or empty product code selects the overload that sends no product code at all,
        // while a non-empty but invalid one is rebuilt and sent.
        if(!TextUtils.isEmpty(device.product_code) ) {
            String productCode = device.product_code;
            if(DeviceUtil.isInvalidProductCode(device.product_code)){
                // Uses the raw model code, not the already encoded modelCode, so the concatenation
                // is encoded exactly once on the next line.
                productCode = device.model_code + colorCode;
            }
            productCode = Uri.encode(productCode);
            device1 = mCmsService.deviceApi.createOrUpdateDevice(modelCode, colorCode, productSerial, imei, productCode, device.id);
        } else
            device1 = mCmsService.deviceApi.createOrUpdateDevice(modelCode, colorCode, productSerial, imei, device.id);
        return device1;

    }

    @Override
    public Observable<List<CmsCategory>> getTips(final String country, final String id) {
        // A null or empty id asks for the country's tips in general; otherwise the request is
        // narrowed to that id.
        if (id == null || TextUtils.isEmpty(id)) {
            return mCmsService.tipsApi.get(country);
        } else {
            return mCmsService.tipsApi.get(country, id);
        }
    }



    @Override
    public Observable<Device> updateDevice(Device deviceUpadte) {
        String modelCode = deviceUpadte.model_code;
        String colorCode = deviceUpadte.color_code;
        String productSerial = deviceUpadte.getProductSerial();
        String imei = deviceUpadte.imei;
        modelCode = Uri.encode( modelCode);

        String productCode = deviceUpadte.product_code;
        if(DeviceUtil.isInvalidProductCode(deviceUpadte.product_code)){
            productCode = deviceUpadte.model_code + deviceUpadte.color_code;
        }
        productCode = Uri.encode(productCode);
        return mCmsService.deviceApi.createOrUpdateDevice(modelCode, colorCode, productSerial, imei, productCode, deviceUpadte.id);
    }

    @Override
    public SetUpCard getSetUpCardById(int detailId) {
        return null;
    }

    @Override
    public Observable<Device> getDeviceById(String id) {
        return mCmsService.deviceApi.getDeviceById(id);
    }

    /**
     * Uploads the purchase date and receipt for a device and parses the raw response into a {@link Device}.
     *
     * @param productCode
     * @param registerDevicePojo
     * @param purchaseDate
     * @param image
     * @return
     */
    @Override
    public Observable<Device> updateDevice(String productCode, AddDevice registerDevicePojo, String purchaseDate, RequestBody image) {

        Observable<Device> deviceObservable;

        //Fall back to model code + color code when the product code is invalid
        if (DeviceUtil.isInvalidProductCode(productCode)) {
            productCode = registerDevicePojo.model_code + registerDevicePojo.color_code;
        }

        // Encoding happens after the fallback so that a rebuilt code is encoded too.
        productCode = Uri.encode(productCode);

        String modelCodeEncoded = Uri.encode(registerDevicePojo.model_code);

        // The first stage turns the response body into a string; a read failure is emitted as an
        // error instead of being thrown inside flatMap.
        deviceObservable = mCmsService.deviceApi.updateDevice2(productCode, modelCodeEncoded, registerDevicePojo.color_code,
                registerDevicePojo.product_serial, registerDevicePojo.imei, purchaseDate, image).flatMap(responseBody -> {
            Observable<String> stringObservable;
            try {
                // The byte array is decoded with the platform default charset, which is UTF-8 on
                // Android.
                stringObservable = Observable.just(new String(responseBody.bytes()));
            } catch (IOException e) {
                stringObservable = Observable.error(e);
            }
            return stringObservable;
        })
                .map(s -> {
                    // json starts empty before parsing. A body that is not valid JSON is passed
                    // on to the subscriber as an error instead of emitting a Device.
                    JSONObject json = new JSONObject();
                    // Each field below is copied only when its key exists and is not JSON null, so
                    // absent keys leave the Device's defaults in place.
                    Device device = new Device();

                    try {
                        json = new JSONObject(s);
                        if (json.has("id") && !json.isNull("id")) {
                            device.id = json.getString("id");
                        }

                        if (json.has("imei") && !json.isNull("imei")) {
                            device.imei = json.getString("imei");
                        }

                        if (json.has("serial") && !json.isNull("serial")) {
                            device.serial = json.getString("serial");
                        }

                        if (json.has("os_version") && !json.isNull("os_version")) {
                            device.os_version = json.getString("os_version");
                        }

                        if (json.has("serial") && !json.isNull("serial")) {
                            device.serial = json.getString("serial");
                        }

                        if (json.has("product_serial") && !json.isNull("product_serial")) {
                            device.product_serial = json.getString("product_serial");
                        }

                        if (json.has("color_code") && !json.isNull("color_code")) {
                            device.color_code = json.getString("color_code");
                        }

                        if (json.has("model_code") && !json.isNull("model_code")) {
                            device.model_code = json.getString("model_code");
                        }

                        // This must come after model_code and color_code are read, because an
                        // invalid product code is rebuilt from those two already parsed values.
                        if (json.has("product_code") && !json.isNull("product_code")) {
                            String product_code = json.getString("product_code");
                            if (DeviceUtil.isInvalidProductCode(product_code)) {
                                product_code = device.model_code + device.color_code;
                            }
                            device.product_code = product_code;
                        }

                        if (json.has("model_region_code") && !json.isNull("model_region_code")) {
                            device.model_region_code = json.getString("model_region_code");
                        }


                        if (json.has("receipt") && !json.isNull("receipt")) {
                            // The cast throws ClassCastException for a non-string value. The outer
                            // generic catch logs it, the remaining fields are skipped, and the
                            // partly filled Device is still emitted.
                            device.receipt = (String) json.get("receipt");
                        }

                        if (json.has("purchase_date") && !json.isNull("purchase_date")) {
                            device.purchase_date = (String) json.get("purchase_date");
                        }

                        if (json.has("registered_with_gcic_at") && !json.isNull("registered_with_gcic_at")) {
                            device.registered_with_gcic_at = (String) json.get("registered_with_gcic_at");
                        }

                        if (json.has("registered_with_mcs_at") && !json.isNull("registered_with_mcs_at")) {
                            device.registered_with_mcs_at = (String) json.get("registered_with_mcs_at");
                        }

                        if (json.has("ewarranty_date") && !json.isNull("ewarranty_date")) {
                            device.ewarranty_date = json.getString("ewarranty_date");
                        }


                        // The nested object has its own try, so a "device" value that is not an
                        // object loses only the DeviceInfo and leaves the fields above intact.
                        JSONObject device_obj = new JSONObject();
                        try {
                            if (json.has("device")) {
                                DeviceInfo objDeviceInfo = new DeviceInfo();
                                device_obj = json.getJSONObject("device");
                                if (device_obj.has("code") && !device_obj.isNull("code")) {
                                    objDeviceInfo.code = device_obj.getString("code");
                                }

                                if (device_obj.has("image") && !device_obj.isNull("image")) {
                                    objDeviceInfo.image = device_obj.getString("image");
                                }

                                if (device_obj.has("thumb") && !device_obj.isNull("thumb")) {
                                    objDeviceInfo.thumb = device_obj.getString("thumb");
                                }

                                if (device_obj.has("name") && !device_obj.isNull("name")) {
                                    objDeviceInfo.name = device_obj.getString("name");
                                }

                                if (device_obj.has("model_code") && !device_obj.isNull("model_code")) {
                                    objDeviceInfo.model_code = device_obj.getString("model_code");
                                }

                                if (device_obj.has("device_type") && !device_obj.isNull("device_type")) {
                                    objDeviceInfo.device_type = device_obj.getString("device_type");
                                }

                                device.setDeviceInfo(objDeviceInfo);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    } catch (Exception e) {
                        // Any non-JSON exception is logged, and parsing carries on to the gcic
                        // section with whatever was filled so far.
                        e.printStackTrace();
                    }

                    // If gcic_response or its returnList is missing, the empty defaults remain,
                    // and the result is one DeviceReturn with unset fields and a null body.
                    DeviceReturn objReturn = new DeviceReturn();
                    JSONObject objGcic = new JSONObject();

                    JSONArray objReturnList = new JSONArray();
                    try {
                        if (json.has("gcic_response")) {
                            objGcic = json.getJSONObject("gcic_response");
                            if (objGcic.has("returnList")) {
                                objReturnList = objGcic.getJSONArray("returnList");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // All entries write into the same DeviceReturn, so a field set by a later
                    // entry replaces the value from an earlier one.
                    for (int i = 0; i < objReturnList.length(); i++) {
                        JSONObject objReturnList2 = new JSONObject();

                        try {
                            // An entry that is not an object leaves the empty object in place, so
                            // that entry contributes nothing.
                            objReturnList2 = objReturnList.getJSONObject(i);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            if (objReturnList2.has("returnRemark") && !objReturnList2.isNull("returnRemark")) {
                                objReturn.returnRemark = objReturnList2.getString("returnRemark");
                            }

                            if (objReturnList2.has("returnStatus") && !objReturnList2.isNull("returnStatus")) {
                                objReturn.returnStatus = (String) objReturnList2.get("returnStatus");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // The list always holds exactly one element, whatever the length of
                    // returnList.
                    ArrayList<DeviceReturn> arrDevicereturn = new ArrayList<>();
                    arrDevicereturn.add(objReturn);
                    String body = null;

                    if (objGcic.has("body")) {
                        try {
                            // The nested body object is serialized back to JSON text, because
                            // GcicResponse takes it as a String.
                            body = objGcic.getJSONObject("body").toString();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    device.gcic_response = new GcicResponse(arrDevicereturn, body);

                    return device;
                });


        return deviceObservable;
    }

    @Override
    public Observable<List<SetUpCard>> getPersonaliseCard(final String country, final String deviceId) {
        // Mirrors getTips: a null or empty device id asks for the country-wide cards.
        if (deviceId == null || TextUtils.isEmpty(deviceId)) {
            return mCmsService.personaliseApi.get(country);
        } else {
            return mCmsService.personaliseApi.get(country, deviceId);
        }
    }

    @Override
    public void saveSetUpCards(List<SetUpCard> setUpCards) {

    }

    @Override
    public void markAsViewed(SetUpCard setUpCard) {

    }

    @Override
    public Observable<Device> deleteDevice(long id) {
        Observable<Device> device1 = null;
        // The numeric id is sent as its decimal string, e.g. 42 becomes "42".
        device1 = mCmsService.deviceApi.deleteDevice(String.valueOf(id));
        return device1;
    }

    @Override
    public void saveCurrentDevice(Device device) {

    }

    @Override
    public Observable<List<DeviceType>> getDeviceTypes() {
        return mCmsService.deviceApi.getDeviceTypes();
    }

    @Override
    public Observable<List<GenericDevice>> getAllDevices(String deviceType) {
        return mCmsService.deviceApi.getAllDevices(deviceType);
    }

    @Override
    public Observable<List<CmsCategory>> getFeaturedTips(final String country, final String id) {
        // Unlike getTips, there is no branch for a missing id; it is passed through as is.
        return mCmsService.tipsApi.getFeaturedTip(country, id);
    }

    @Override
    public void saveCmsCategories(List<CmsCategory> categoryList, boolean isFeatured) {

    }

}
