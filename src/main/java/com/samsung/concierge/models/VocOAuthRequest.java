/*
 * Holds the seven string fields of a token request: grant_type, sa_guid, sa_url, sa_token,
 * sa_app_id, sa_auth and dvc_uuid. Gson sends each one under a JSON key matching its field name,
 * and each field has a getter.
 */
package com.samsung.concierge.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VocOAuthRequest implements Serializable {
    @SerializedName("grant_type") public String grant_type;
    @SerializedName("sa_guid") public String sa_guid;
    @SerializedName("sa_url") public String sa_url;
    @SerializedName("sa_token") public String sa_token;
    @SerializedName("sa_app_id") public String sa_app_id;
    @SerializedName("sa_auth") public String sa_auth;
    @SerializedName("dvc_uuid") public String dvc_uuid;

    /**
     * The sole constructor takes the values in the same order the fields are declared and stores
     * them unchecked. A null argument leaves that field null, and Gson by default omits null
     * fields from its output.
     */
    public VocOAuthRequest(String grandType, String saGuid, String saUrl, String saToken, String saAppId, String saAuth, String dvcUuid) {
        grant_type = grandType;
        sa_guid = saGuid;
        sa_url = saUrl;
        sa_token = saToken;
        sa_app_id = saAppId;
        sa_auth = saAuth;
        dvc_uuid = dvcUuid;
    }

    @Override
    public String toString() {
        return "VocOAuthRequest{" +
                "grant_type='" + grant_type + '\'' +
                ", sa_guid='" + sa_guid + '\'' +
                ", sa_url='" + sa_url + '\'' +
                ", sa_token='" + sa_token + '\'' +
                ", sa_app_id='" + sa_app_id + '\'' +
                ", sa_auth='" + sa_auth + '\'' +
                ", dvc_uuid='" + dvc_uuid + '\'' +
                '}';
    }

    public String getGrant_type() {
        return grant_type;
    }

    public String getSa_guid() {
        return sa_guid;
    }

    public String getSa_url() {
        return sa_url;
    }

    public String getSa_token() {
        return sa_token;
    }

    public String getSa_app_id() {
        return sa_app_id;
    }

    public String getSa_auth() {
        return sa_auth;
    }

    public String getDvc_uuid() {
        return dvc_uuid;
    }
}
