/*
 * Holds an access token, token type, refresh token and expires_in value, mapped by Gson to
 * same-named JSON keys. The class is parceled by VocOAuthToken$$Parcelable and is also
 * Java-serializable.
 */
package com.samsung.concierge.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class VocOAuthToken implements Serializable{
    /**
     * The string fields start empty rather than null, and Gson leaves these defaults in place when
     * a key is missing. So getRefresToken and getAccessToken return empty strings until values are
     * set.
     */
    @SerializedName("access_token") public String access_token = "";
    @SerializedName("token_type") public String token_type = "";
    @SerializedName("refresh_token") public String refresh_token = "";
    @SerializedName("expires_in") public long expires_in;

    public VocOAuthToken() {
    }

    public VocOAuthToken(String accessToken, String tokenType, String refreshToken, long expires_in) {
        access_token = accessToken;
        token_type = tokenType;
        refresh_token = refreshToken;
        this.expires_in = expires_in;
    }

    public String getRefresToken() {
        return refresh_token;
    }

    public String getAccessToken() {
        return access_token;
    }
}
