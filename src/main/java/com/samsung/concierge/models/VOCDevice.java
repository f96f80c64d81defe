/*
 * Describes a device by model name, OS version, build number and network. Each is a string that
 * Gson maps to a JSON key of the same name, and VOCDevice$$Parcelable carries the object through
 * parcels.
 */
package com.samsung.concierge.models;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class VOCDevice {
    @SerializedName("modelName") public String modelName;
    @SerializedName("osVersion") public String osVersion;
    @SerializedName("buildNumber") public String buildNumber;
    @SerializedName("network") public String network;

    /**
     * VOCDevice$$Parcelable.read calls this constructor before setting the fields, so removing it
     * breaks unparceling.
     */
    public VOCDevice() {
    }

    public VOCDevice(String modelName, String osVersion, String buildNumber, String network) {
        this.modelName = modelName;
        this.osVersion = osVersion;
        this.buildNumber = buildNumber;
        this.network = network;
    }

    @Override
    public String toString() {
        return "VOCDevice{" +
                "modelName='" + modelName + '\'' +
                ", osVersion='" + osVersion + '\'' +
                ", buildNumber='" + buildNumber + '\'' +
                ", network='" + network + '\'' +
                '}';
    }
}
