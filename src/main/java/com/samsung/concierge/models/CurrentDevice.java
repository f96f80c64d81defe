/*
 * Bundles device, SIM, network and app details into public fields that are read and written
 * directly. The no-argument constructor leaves every String null and android_sdk at 0. The full
 * constructor sets all seventeen fields at once, and toString prints them all.
 */
package com.samsung.concierge.models;

public class CurrentDevice {
    public String product_code;
    public String serial;
    public String imei;
    public String language;
    public String country;
    public String sim_mnc;
    public String sim_mcc;
    /**
     * Filled from the constructor's sim_iso2_country_code argument, so the field name and the
     * parameter name differ.
     */
    public String countryiso2;
    public String network_mnc;
    public String network_mcc;
    public String network_carrier;
    public String product_serial;
    public String app_version;
    public int android_sdk;
    public String phone_number;
    public String model_code;
    public String color_code;


    public CurrentDevice(){

    }

    /**
     * Apart from android_sdk, every argument is a String, so a swapped pair still compiles.
     * sim_mnc comes before sim_mcc, and network_mnc before network_mcc, which is the reverse of
     * the usual mcc-then-mnc order.
     */
    public CurrentDevice(String product_code,String serial, String imei, String language, String country, String sim_mnc, String sim_mcc, String sim_iso2_country_code, String network_mnc,
                         String network_mcc, String network_carrier, String product_serial, String app_version, int android_sdk, String phone_number, String model_code, String color_code) {
        this.product_code = product_code;
        this.serial = serial;
        this.imei = imei;
        this.language = language;
        this.country = country;
        this.sim_mnc = sim_mnc;
        this.sim_mcc = sim_mcc;
        this.countryiso2 = sim_iso2_country_code;
        this.network_mnc = network_mnc;
        this.network_mcc = network_mcc;
        this.network_carrier = network_carrier;
        this.product_serial = product_serial;
        this.app_version = app_version;
        this.android_sdk = android_sdk;
        this.phone_number = phone_number;
        this.model_code = model_code;
        this.color_code = color_code;
    }

    @Override
    public String toString() {
        // android_sdk comes first, without quotes. Each String field follows in quotes, and a null
        // field shows as 'null'.
        return "CurrentDevice{" +
                "android_sdk=" + android_sdk +
                ", product_code='" + product_code + '\'' +
                ", serial='" + serial + '\'' +
                ", imei='" + imei + '\'' +
                ", language='" + language + '\'' +
                ", country='" + country + '\'' +
                ", sim_mnc='" + sim_mnc + '\'' +
                ", sim_mcc='" + sim_mcc + '\'' +
                ", countryiso2='" + countryiso2 + '\'' +
                ", network_mnc='" + network_mnc + '\'' +
                ", network_mcc='" + network_mcc + '\'' +
                ", network_carrier='" + network_carrier + '\'' +
                ", product_serial='" + product_serial + '\'' +
                ", app_version='" + app_version + '\'' +
                ", phone_number='" + phone_number + '\'' +
                ", model_code='" + model_code + '\'' +
                ", color_code='" + color_code + '\'' +
                '}';
    }
}
