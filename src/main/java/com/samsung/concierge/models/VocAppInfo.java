/*
 * Identifies an application by package, id and version for Gson, under the JSON keys
 * applicationPackage, applicationId and applicationVersion. The class is Java-serializable but is
 * not annotated for Parceler.
 */
package com.samsung.concierge.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VocAppInfo implements Serializable {
    /**
     * Starts as a fixed package string. The no-argument constructor keeps it, while the
     * three-argument constructor overwrites it, even with null. That constructor takes its
     * arguments as id, version, package, which differs from the field order.
     */
    @SerializedName("applicationPackage") public String applicationPackage = "com.samsung.android.voc";
    @SerializedName("applicationId") public String applicationId;
    @SerializedName("applicationVersion") public String applicationVersion;

    public VocAppInfo() {
    }

    public VocAppInfo(String appId, String applicationVersion, String appPackage) {
        applicationId = appId;
        this.applicationVersion = applicationVersion;
        applicationPackage = appPackage;
    }

    @Override
    public String toString() {
        return "VocAppInfo{" +
                "applicationId='" + applicationId + '\'' +
                ", applicationVersion='" + applicationVersion + '\'' +
                ", applicationPackage='" + applicationPackage + '\'' +
                '}';
    }
}
