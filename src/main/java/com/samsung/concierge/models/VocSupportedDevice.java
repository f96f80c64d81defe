/*
 * Describes a device by model name and model number, with a list of OS strings. Gson fills it from
 * matching JSON keys.
 */
package com.samsung.concierge.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class VocSupportedDevice{

    @SerializedName("model_name")
    public String model_name;

    @SerializedName("model_no")
    public String model_no;

    @SerializedName("supported_os")
    public List<String> supported_os;

}
