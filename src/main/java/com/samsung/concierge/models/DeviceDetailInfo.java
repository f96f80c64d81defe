/*
 * A Serializable holder for a device's name, model number, release number, build number and
 * network, mapped to JSON keys of the same names. Note that the constructor takes buildNo first,
 * not in field order, so callers must pass arguments in the constructor's order.
 */
package com.samsung.concierge.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeviceDetailInfo implements Serializable {

    @SerializedName("deviceName") public String deviceName;
    @SerializedName("modelNo") public String modelNo;
    @SerializedName("releaseNo") public String releaseNo;
    @SerializedName("buildNo") public String buildNo;
    @SerializedName("network") public String network;

    public DeviceDetailInfo (String buildNo, String deviceName, String modelNo, String releaseNo, String network) {
        this.buildNo = buildNo;
        this.deviceName = deviceName;
        this.modelNo = modelNo;
        this.releaseNo = releaseNo;
        this.network = network;
    }

    @Override
    public String toString() {
        return "DeviceDetailInfo{" +
                "buildNo='" + buildNo + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", modelNo='" + modelNo + '\'' +
                ", releaseNo='" + releaseNo + '\'' +
                ", network='" + network + '\'' +
                '}';
    }
}
