/*
 * Holds one device record for three uses. Gson fills it, taking the JSON key "error" into
 * deviceError. DBFlow's BaseModel is its parent, and Device$$Parcelable copies its public fields
 * to and from a Parcel. The getters turn null or empty strings into "", and getModelCode falls
 * back to the nested DeviceInfo. Equality and hashing depend only on product_serial.
 */
package com.samsung.concierge.models;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class Device extends BaseModel implements Serializable, Cloneable {

    /**
     * Starts as "", unlike the other strings, which start as null.
     */
    public String color_code = "";
    public String id;
    public String device_id;
    public String manufacturer;
    public String model_code;
    public String model_region_code;
    public String model;
    public String os_version;
    public String serial;
    public String product_serial;
    public String imei;
    public String phone_number;
    public String product_code;
    /**
     * Starts non-null, so the five-argument constructor can set device.name and getModelCode can
     * read device.model_code without a null check; setDeviceInfo replaces it.
     */
    public DeviceInfo device = new DeviceInfo();
    public String ewarranty_date;

    public String registered_with_gcic_at;
    public String receipt;
    public String purchase_date;
    public String created_at;
    public String updated_at;
    public String registered_with_mcs_at;
    /**
     * Starts as a DeviceError whose success is true.
     */
    @SerializedName("error")
    public DeviceError deviceError = new DeviceError();
    public boolean isCurrentDevice = false;

    /**
     * Stays null unless supplied; getReturnList and getGcicResponseBody both check for null.
     */
    public GcicResponse gcic_response;

    public Device() {
    }

    /**
     * Copies each argument into its field; the other fields keep their declared defaults.
     */
    public Device(String id, String deviceId, String manufacturer, String modelCode,
            String modelRegionCode, String model, String osVersion, String serial,
            String productSerial, String imei, String phoneNumber, String productCode,
            GcicResponse gcicResponse) {
        this.id = id;
        device_id = deviceId;
        this.manufacturer = manufacturer;
        model_code = modelCode;
        model_region_code = modelRegionCode;
        this.model = model;
        os_version = osVersion;
        this.serial = serial;
        product_serial = productSerial;
        this.imei = imei;
        phone_number = phoneNumber;
        product_code = productCode;
        this.gcic_response = gcicResponse;
    }

    public Device(String id, String deviceId, String manufacturer, String modelCode,
            String modelRegionCode, String model, String osVersion, String serial,
            String productSerial, String imei, String phoneNumber, String productCode) {
        this(id, deviceId, manufacturer, modelCode, modelRegionCode, model, osVersion, serial,
            productSerial, imei, phoneNumber, productCode, null);
    }

    /**
     * modelNumber is stored in model_code, not model. For example, Device("A", "M1", "C1", "P1",
     * "I1") gives model_code "M1", model "" and device.name "A", so getModelNumber returns "".
     */
    public Device(String deviceName, String modelNumber, String colorCode, String productSerial,
            String imei) {
        this("", "", "", modelNumber, "", "", "", "", productSerial, imei, "", "", null);
        this.device.name = deviceName;
        this.color_code = colorCode;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.device = deviceInfo;
    }

    public void setDeviceError(DeviceError deviceError) {
        this.deviceError = deviceError;
    }

    /**
     * Both null and "" come back as "", so callers never get null here.
     */
    public String getProductSerial() {
        return TextUtils.isEmpty(product_serial) ? "" : product_serial;
    }

    public String getSerial() {
        return TextUtils.isEmpty(serial) ? "" : serial;
    }

    public String getModelNumber() {
        return TextUtils.isEmpty(model) ? "" : model;
    }

    /**
     * If model_region_code is "" or null and device.model_code is "X", the result is "X". The
     * fallback is not normalised, so it may be null.
     */
    public String getModelCode() {
        return !TextUtils.isEmpty(model_region_code) ? model_region_code : device.model_code;
    }

    /**
     * Two devices are equal only when their product_serial values are equal; two null serials also
     * count as equal. getClass() must match, so a subclass instance is never equal to a Device.
     */
    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (o != null && getClass() == o.getClass()) {
            Device d2 = (Device) o;
            if (product_serial == null) {
                result = d2.product_serial == null;
            } else {
                result = product_serial.equals(d2.product_serial);
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        // This matches equals, since only product_serial adds to the seed 159; every device with a
        // null serial hashes to 159.
        int result = 159;
        result += (product_serial != null) ? product_serial.hashCode() : 0;
        return result;
    }

    @Override
    public String toString() {
        // created_at, updated_at, registered_with_mcs_at, ewarranty_date, deviceError,
        // isCurrentDevice and gcic_response do not appear in this text.
        return "Device{"
                + "color_code='" + color_code + '\''
                + ", id='" + id + '\''
                + ", device_id='" + device_id + '\''
                + ", manufacturer='" + manufacturer + '\''
                + ", model_code='" + model_code + '\''
                + ", model_region_code='" + model_region_code + '\''
                + ", model='" + model + '\''
                + ", os_version='" + os_version + '\''
                + ", serial='" + serial + '\''
                + ", product_serial='" + product_serial + '\''
                + ", imei='" + imei + '\''
                + ", phone_number='" + phone_number + '\''
                + ", product_code='" + product_code + '\''
                + ", device=" + device
                + ", registered_with_gcic_at='" + registered_with_gcic_at + '\''
                + ", receipt='" + receipt + '\''
                + ", purchase_date='" + purchase_date + '\''
                + '}';
    }

    /**
     * Only registered_with_gcic_at decides the result; registered_with_mcs_at is not consulted.
     */
    public boolean isRegistered() {
        return !TextUtils.isEmpty(registered_with_gcic_at);
    }

    public List<DeviceReturn> getReturnList() {
        // Returns a new empty list when there is no GCIC response, so callers can iterate without
        // a null check.
        return gcic_response != null ? gcic_response.getReturnList() : new ArrayList<>();
    }

    public String getGcicResponseBody() {
        return gcic_response != null ? gcic_response.body : null;
    }

    @Override
    public Object clone() {
        Object object;
        try {
            object = super.clone();
        } catch (CloneNotSupportedException e) {
            object = new Device();
        }
        return object;
    }

    /**
     * Being inner (non-static) classes, DeviceCheck and ReceiptImage each need an enclosing Device
     * instance to be created with new.
     */
    public class DeviceCheck {
        public boolean result;
    }

    public class ReceiptImage {
        public String url;
    }
}
