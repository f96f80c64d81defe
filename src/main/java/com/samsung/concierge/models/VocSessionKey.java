/*
 * Carries a session key string and its expiry time. Gson maps them to the JSON keys sessionKey and
 * expiryTime.
 */
package com.samsung.concierge.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class VocSessionKey implements Serializable{
    @SerializedName("sessionKey")
    public String sessionKey = "";
    @SerializedName("expiryTime")
    public long expiryTime = 0;

    public VocSessionKey() {

    }
    /**
     * The argument order is expiry first and key second, the reverse of the field order.
     */
    public VocSessionKey(long expiryTime, String sessionKey) {
        this.expiryTime = expiryTime;
        this.sessionKey = sessionKey;
    }
}
