/*
 * Holds an update rule read from JSON whose hyphenated keys are mapped to fields by Gson's
 * SerializedName. The rule covers country and device-model lists, SDK versions, a minimum version
 * code, task intervals, and the header, message, action text and target URL to show. It extends
 * DBFlow's BaseModel.
 */
package com.samsung.concierge.models;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Arrays;
import java.util.List;

public class ForceUpdateConfig extends BaseModel {

    public int id;

    public List<String> country;

    @SerializedName("device-model")
    public List<String> deviceModel;

    @SerializedName("minimum-version-code")
    public String minimumVersionCode;

    @SerializedName("sdk-version")
    public int[] sdkVersion;


    @SerializedName("background-task-interval")
    public int backgroundTaskInterval;
    @SerializedName("foreground-task-interval")
    public int foreGroundTaskInterval;
    @SerializedName("target-url")
    public String targetUrl;
    @SerializedName("header")
    public String header;
    @SerializedName("message")
    public String message;

    @SerializedName("action-text")
    public String actionText;

    /**
     * Only the matching criteria are printed. Arrays.toString is needed because an int[] would
     * otherwise print as its type and identity hash.
     */
    @Override
    public String toString() {
        return "ForceUpdateConfig{" +
                "country=" + country +
                ", deviceModel=" + deviceModel +
                ", sdkVersion=" + Arrays.toString(sdkVersion) +
                ", minimumVersionCode='" + minimumVersionCode + '\'' +
                '}';
    }
}
