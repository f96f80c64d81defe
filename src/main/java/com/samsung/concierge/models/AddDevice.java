/*
 * Holds the identifiers of a device being added, with every identifier field final, so only
 * deviceName can change after construction.
 */
package com.samsung.concierge.models;

import java.io.Serializable;

/**
 * Model object for device post
 */
public class AddDevice implements Serializable {

    public final String id;
    public final String color_code;
    public final String model_code;
    public final String imei;
    public final String product_serial;
    public final String product_code;
    /**
     * Not set by either constructor, so it stays null until assigned and toString then prints the
     * text null for it.
     */
    public String deviceName;

    /**
     * Parameters map to fields by role, not by position: device_model fills model_code,
     * device_product fills product_serial and device_imei fills imei; product_code becomes an
     * empty string rather than null.
     */
    public AddDevice(String id, String device_model, String color_code, String device_product, String device_imei) {
        this.id = id;
        this.color_code = color_code;
        this.imei = device_imei;
        this.model_code = device_model;
        this.product_serial = device_product;
        this.product_code = "";
    }

    /**
     * Same mapping as the five-argument form, but the caller supplies product_code.
     */
    public AddDevice(String id, String device_model, String color_code, String device_product, String device_imei, String product_code) {
        this.id = id;
        this.color_code = color_code;
        this.imei = device_imei;
        this.model_code = device_model;
        this.product_serial = device_product;
        this.product_code = product_code;
    }

    @Override
    public String toString() {
        return "AddDevice{" +
                "id='" + id + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", color_code='" + color_code + '\'' +
                ", model_code='" + model_code + '\'' +
                ", product_serial='" + product_serial + '\'' +
                ", imei='" + imei + '\'' +
                ", product_code='" + product_code + '\'' +
                '}';
    }
}
