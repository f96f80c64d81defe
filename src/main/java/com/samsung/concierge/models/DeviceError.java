/*
 * Gson-mapped status flag nested in Device; success stays true unless the JSON sets it.
 */
package com.samsung.concierge.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class DeviceError implements Serializable {

    public DeviceError() {
    }

    @SerializedName("success")
    public boolean success = true;
}
