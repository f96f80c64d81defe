/*
 * Holds one device record as a Serializable object: identifying strings fixed at construction, a
 * replaceable DeviceInfo, message and colour fields, and an optional GcicResponse that supplies
 * the return list and body. Equality and hashing use product_serial alone. The accessors turn a
 * missing response or serial into an empty list, an empty string or null, so callers need not
 * reach into the nested response themselves.
 */
package com.samsung.concierge.models;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DeviceResponse implements Serializable {

    public final String id;
    public final String device_id;
    public final String manufacturer;
    public final String model_code;
    public final String model_region_code;
    public final String os_version;
    public final String serial;
    private final String product_serial;
    public final String imei;
    public final String phone_number;
    public final String product_code;
    private String registered_with_gcic_at;
    private GcicResponse gcic_response;

    /**
     * Starts as an empty DeviceInfo, so device is non-null until setDeviceInfo replaces it, which
     * may set it to null.
     */
    public DeviceInfo device = new DeviceInfo();
    public String gcic_message;
    public String color_code = "";
    private List<DeviceReturn> returnList;

    public DeviceResponse(String id, String device_id, String manufacturer, String model_code,
                          String model_region_code, String os_version, String serial,
                          String product_serial, String imei, String phone_number,
                          String product_code, String registered_with_gcic_at,
                          GcicResponse gcic_response) {
        this.id = id;
        this.device_id = device_id;
        this.manufacturer = manufacturer;
        this.model_code = model_code;
        this.model_region_code = model_region_code;
        this.os_version = os_version;
        this.serial = serial;
        this.product_serial = product_serial;
        this.imei = imei;
        this.phone_number = phone_number;
        this.product_code = product_code;
        this.registered_with_gcic_at = registered_with_gcic_at;
        this.gcic_response = gcic_response;
    }

    public DeviceResponse() {
        // Every string field starts as "" rather than null and gcic_response is null, so
        // isRegistered is false and getReturnList is empty for such an object.
        this("", "", "", "", "", "", "", "", "", "", "", "", null);
    }

    public void setDeviceInfo(DeviceInfo info) {
        device = info;
    }

    public String getProductSerial() {
        // Both null and "" come back as "", so callers always get a non-null string.
        String pSerial = this.product_serial;
        if (TextUtils.isEmpty(product_serial)) {
            pSerial = "";
        }
        return pSerial;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DeviceResponse other = ((DeviceResponse) o);
        // Two responses are equal when their product_serial values match, whatever their other
        // fields hold. Null equals only null, so a null serial and "" differ here even though
        // getProductSerial returns "" for both.
        return (product_serial == null ? other.product_serial == null : product_serial.equals(other.product_serial));
    }

    @Override
    public int hashCode() {
        // Uses the same single field as equals, so equal objects hash alike; a null serial gives
        // 159.
        return 159 + (product_serial != null ? product_serial.hashCode() : 0);
    }

    public boolean isRegistered() {
        return !TextUtils.isEmpty(registered_with_gcic_at);
    }

    public List<DeviceReturn> getReturnList() {
        // Without a gcic_response a new empty list is returned on each call, so adding to it
        // changes nothing stored here.
        return gcic_response != null ? gcic_response.returnList : new ArrayList<DeviceReturn>();
    }

    public String getGcicResponseBody() {
        return gcic_response != null ? gcic_response.body : null;
    }

    @Override
    public String toString() {
        return "DeviceResponse{" +
                "color_code='" + color_code + '\'' +
                ", id='" + id + '\'' +
                ", device_id='" + device_id + '\'' +
                ", manufacturer='" + manufacturer + '\'' +
                ", model_code='" + model_code + '\'' +
                ", model_region_code='" + model_region_code + '\'' +
                ", os_version='" + os_version + '\'' +
                ", serial='" + serial + '\'' +
                ", product_serial='" + product_serial + '\'' +
                ", imei='" + imei + '\'' +
                ", phone_number='" + phone_number + '\'' +
                ", product_code='" + product_code + '\'' +
                ", device=" + device +
                ", registered_with_gcic_at='" + registered_with_gcic_at + '\'' +
                ", gcic_response=" + gcic_response +
                '}';
    }
}
