/*
 * Carries a refresh request body of grant type, sa_guid and refresh token, which Gson serializes
 * under the snake_case keys grant_type, sa_guid and refresh_token.
 */
package com.samsung.concierge.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VocOAuthRefreshRequest implements Serializable {
    @SerializedName("grant_type") public String grant_type;
    @SerializedName("sa_guid") public String sa_guid;
    @SerializedName("refresh_token") public String refresh_token;

    /**
     * This is the only constructor, so every instance is built with all three values, and none of
     * them is checked for null.
     */
    public VocOAuthRefreshRequest(String grandType, String saGuid, String refreshToken) {
        grant_type = grandType;
        sa_guid = saGuid;
        refresh_token = refreshToken;
    }

    @Override
    public String toString() {
        return "VocOAuthRefreshRequest{" +
                "grant_type='" + grant_type + '\'' +
                ", sa_guid='" + sa_guid + '\'' +
                ", refresh_token='" + refresh_token + '\'' +
                '}';
    }

    public String getGrant_type() {
        return grant_type;
    }

    public String getSa_guid() {
        return sa_guid;
    }

    public String getRefresh_token() {
        return refresh_token;
    }
}
