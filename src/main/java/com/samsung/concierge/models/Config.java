/*
 * Holds app configuration read by Gson from JSON. Most fields are named after their keys, and a
 * few are renamed through SerializedName, such as force-update and supported-countries. getStatus
 * and getMaintenanceMode turn the raw api_version_status and maintenance_mode strings into enum
 * values, each falling back to a fixed default when nothing matches. forceUpdateConfig is private
 * and is reached through its getter and setter.
 */
package com.samsung.concierge.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class Config {

    public String api_version_status;
    public String live_chat;
    public String email;
    public String website;
    public String privacy_policy;
    public String terms;
    public String faq;
    public String contact_text;
    public String detected_country;
    public String estore;
    @SerializedName("force-update")
    public String forceUpdate;
    private ForceUpdateConfig forceUpdateConfig;
    @SerializedName("supported-countries")
    public String supportedCountry;
    @SerializedName("appointment_booking_branches")
    public String apptBookingBranches;
    /**
     * Each list entry is a map of string keys to string values; the key names come from the JSON,
     * not from this class.
     */
    public List< Map<String, String> > phone_numbers;
    public String warranty;
    public String maintenance_message;
    public String maintenance_mode;
    @SerializedName("write_us_site_id")
    public String writeUsSiteId;
    @SerializedName("live_chat_support_msg")
    public String liveChatSupportMessage;
    /**
     * The boolean flags stay false when their key is absent from the JSON, since Gson leaves the
     * field at its default.
     */
    @SerializedName("hide_cash_back")
    public boolean hide_cash_back;

    @SerializedName("mcs_supported_country")
    public boolean mcs_supported_country;

    @SerializedName("bug_report_supported_device")
    public String bug_report_supported_device;

    @SerializedName("bug_report_country")
    public boolean bug_report_country;
    public boolean device_compatible;
    @SerializedName("more_about_warranty_link")
    public String more_about_warranty_link;

    /**
     * A null or unrecognised api_version_status gives DEPRECATED, not ACTIVE.
     */
    public Status getStatus() {
        return Status.fromString(api_version_status);
    }

    /**
     * Only "true" or "false", in any letter case, match; null or any other text gives DISABLED.
     */
    public MaintenanceMode getMaintenanceMode(){
        return MaintenanceMode.fromString(maintenance_mode);
    }

    public String getMaintenance_message(){
        return maintenance_message;
    }

    @Override
    public String toString() {
        return "Config{" +
                "api_version_status='" + api_version_status + '\'' +
                ", live_chat='" + live_chat + '\'' +
                ", email='" + email + '\'' +
                ", website='" + website + '\'' +
                ", privacy_policy='" + privacy_policy + '\'' +
                ", terms='" + terms + '\'' +
                ", faq='" + faq + '\'' +
                ", contact_text='" + contact_text + '\'' +
                ", detected_country='" + detected_country + '\'' +
                ", estore='" + estore + '\'' +
                ", forceUpdate='" + forceUpdate + '\'' +
                ", supportedCountry='" + supportedCountry + '\'' +
                ", phone_numbers=" + phone_numbers +
                ", warranty='" + warranty + '\'' +
                ", write_us_site_id='" + writeUsSiteId + '\'' +
                ", live_chat_support_msg='" + liveChatSupportMessage + '\'' +
                ", hide_cash_back='" + hide_cash_back + '\'' +
                ", mcs_supported_country='" + mcs_supported_country + '\'' +
                ", bug_report_country='" + bug_report_country + '\'' +
                '}';
    }

    public String test_toString() {
        return toString();
    }

    public String getFaq() {
        return faq;
    }

    /**
     * Each constant carries the lowercase text expected in api_version_status. toString returns
     * that text, which fromString compares ignoring case, so "Deprecation_Warning" gives
     * DEPRECATION_WARNING.
     */
    public enum Status {
        ACTIVE ("active"),
        DEPRECATED ("deprecated"),
        DEPRECATION_WARNING ("deprecation_warning");

        private String mStatus;

        Status(String status) {
            this.mStatus = status;
        }

        public String toString() {
            return mStatus;
        }

        public static Status fromString(String status){
            for(Status val : values()){
                if(val.toString().equalsIgnoreCase(status)){
                    return val;
                }
            }

            // Reached for null or any text that matches no constant, because equalsIgnoreCase is
            // false for both.
            return DEPRECATED;
        }
    }

    /**
     * Matches maintenance_mode text against "true" and "false" ignoring case, so "TRUE" gives
     * ENABLED.
     */
    public enum MaintenanceMode {
        ENABLED ("true"),
        DISABLED ("false");

        private String status;

        MaintenanceMode(String status) {
            this.status = status;
        }

        public static MaintenanceMode fromString(String status) {
            for (MaintenanceMode val : values()) {
                if (val.status.equalsIgnoreCase(status)) {
                    return val;
                }
            }
            return DISABLED;
        }
    }

    public ForceUpdateConfig getForceUpdateConfig() {
        return forceUpdateConfig;
    }

    public void setForceUpdateConfig(ForceUpdateConfig forceUpdateConfig) {
        this.forceUpdateConfig = forceUpdateConfig;
    }

}
