/*
 * Holds an error body deserialized by Gson from JSON keys message, detail and
 * not_valid_samsung_account, and only exposes read access to them.
 */
package com.samsung.concierge.s3o;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChinchillaError {

    @SerializedName("message") private String message;
    @SerializedName("detail") private String detail;
    @SerializedName("not_valid_samsung_account") private List<String> not_valid_samsung_account;

    public ChinchillaError()
    {
    }

    public String getMessage() {
        return message;
    }

    public String getDetail() {
        return detail;
    }

    public List<String> getNotValidSamsungAccount() {
        return not_valid_samsung_account;
    }
}
