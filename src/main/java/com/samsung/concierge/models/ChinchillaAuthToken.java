/*
 * Holds the token that Gson reads from the JSON key "key" into authToken; toString prints it in
 * full.
 */
package com.samsung.concierge.models;

import com.google.gson.annotations.SerializedName;

public class ChinchillaAuthToken {
    @SerializedName("key")
    public String authToken;

    @Override
    public String toString() {
        return "ChinchillaAuthToken{" +
                "authToken='" + authToken + '\'' +
                '}';
    }
}
