/*
 * Holds app configuration values and carries them between Android components as a Parcelable. The
 * values include policy and help links, rating and download text, rebate account details and
 * notification limits. Values come in through the full constructor and are read through getters;
 * only state and stateCode have setters. getApiStatus converts the raw api_status string into an
 * ApiStatus on every call rather than storing the enum. writeToParcel and the Parcel constructor
 * move the same nineteen fields in the same order. toString labels state and stateCode with the
 * two header-name constants.
 */
package com.samsung.concierge.models;

import android.os.Parcel;
import android.os.Parcelable;

public class GLConfiguration implements Parcelable {
    /**
     * Used as the labels for state and stateCode in toString.
     */
    public static final String KEY_HEADER_STATE = "X-Detected-State";
    public static final String KEY_HEADER_STATE_CODE = "X-Detected-State-Code";

    /**
     * Leaves every string null and every int 0, so getApiStatus on such an instance gives
     * DEPRECATED.
     */
    public GLConfiguration() {
    }

    /**
     * Known values of the api_status text. toString returns the lowercase text, not the constant
     * name.
     */
    public enum ApiStatus {
        ACTIVE("active"),
        DEPRECATED("deprecated"),
        DEPRECATION_WARNING("deprecation_warning");

        private String mStatus;

        ApiStatus(String status) {
            mStatus = status;
        }

        @Override
        public String toString() {
            return mStatus;
        }

        /**
         * Compares input with each constant's text, ignoring case, so "Active" gives ACTIVE. Text
         * that matches no constant gives DEPRECATED, and so does null, since equalsIgnoreCase
         * returns false for null. A missing or unknown status is therefore treated as deprecated.
         */
        public static ApiStatus fromString(String input) {
            ApiStatus mStatus = DEPRECATED;
            for (ApiStatus status : values()) {
                if (status.toString().equalsIgnoreCase(input)) {
                    mStatus = status;
                    break;
                }
            }

            return mStatus;
        }
    }

    private String country;
    private String faq_url;
    private String terms_and_conditions_url;
    private String privacy_policy_url;
    private String contact_us;
    private String recent_rating;
    private String recent_download_count;
    private String summary_text;
    /**
     * Raw status text. It is only read through getApiStatus and toString.
     */
    private String api_status;

    private String rebates_joined_at;
    private String rebates_id;
    private String rebates_country;
    private String rebates_vendor_url;
    private String rebates_tnc_url;
    private String rebates_tiles_url;
    private String rebates_email;

    /**
     * Notification limits kept as plain ints; each is 0 when never set.
     */
    private int notifications_geofence_radius;
    private int notifications_daily_maximum;
    private int notifications_minimum_interval;

    /**
     * Neither the full constructor nor the Parcel constructor fills these two fields; only their
     * setters do.
     */
    private String state;
    private String stateCode;

    public String getCountry() {
        return country;
    }

    public String getFaqUrl() {
        return faq_url;
    }

    public String getTermsAndConditionsUrl() {
        return terms_and_conditions_url;
    }

    public String getPrivacyPolicyUrl() {
        return privacy_policy_url;
    }

    public String getContactUs() {
        return contact_us;
    }

    public String getRecentRating() {
        return recent_rating;
    }

    public String getRecentDownloadCount() {
        return recent_download_count;
    }

    public String getSummaryText() {
        return summary_text;
    }

    /**
     * Never returns null; an unset api_status maps to DEPRECATED.
     */
    public ApiStatus getApiStatus() {
        return ApiStatus.fromString(api_status);
    }

    /**
     * Returns rebates_joined_at as raw text, with no date parsing.
     */
    public String getRebatesJoinedDate() {
        return rebates_joined_at;
    }

    public String getRebatesId() {
        return rebates_id;
    }

    public String getRebatesCountry() {
        return rebates_country;
    }

    public String getRebatesVendorUrl() {
        return rebates_vendor_url;
    }

    public String getRebatesTncUrl() {
        return rebates_tnc_url;
    }

    public String getRebatesEmail() {
        return rebates_email;
    }

    public String getRebatesTilesUrl() {
        return rebates_tiles_url;
    }

    public int getNotificationsGeofenceRadius() {
        return notifications_geofence_radius;
    }

    public int getNotificationsDailyMaximum() {
        return notifications_daily_maximum;
    }

    public int getNotificationsMinimumInterval() {
        return notifications_minimum_interval;
    }

    public String getStateCode() {
        return stateCode;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    @Override
    public String toString() {
        // state and stateCode appear under the header names instead of their field names, for
        // example X-Detected-State=null when unset.
        return "GLConfiguration{" +
                "country='" + country + '\'' +
                ", faq_url='" + faq_url + '\'' +
                ", terms_and_conditions_url='" + terms_and_conditions_url + '\'' +
                ", privacy_policy_url='" + privacy_policy_url + '\'' +
                ", contact_us='" + contact_us + '\'' +
                ", recent_rating='" + recent_rating + '\'' +
                ", recent_download_count='" + recent_download_count + '\'' +
                ", summary_text='" + summary_text + '\'' +
                ", api_status='" + api_status + '\'' +
                ", rebates_joined_at='" + rebates_joined_at + '\'' +
                ", rebates_id='" + rebates_id + '\'' +
                ", rebates_country='" + rebates_country + '\'' +
                ", rebates_vendor_url='" + rebates_vendor_url + '\'' +
                ", rebates_tnc_url='" + rebates_tnc_url + '\'' +
                ", rebates_tiles_url='" + rebates_tiles_url + '\'' +
                ", rebates_email='" + rebates_email + '\'' +
                ", notifications_geofence_radius=" + notifications_geofence_radius +
                ", notifications_daily_maximum=" + notifications_daily_maximum +
                ", notifications_minimum_interval=" + notifications_minimum_interval +
                ", " + KEY_HEADER_STATE + "=" + state +
                ", " + KEY_HEADER_STATE_CODE + "=" + stateCode +
                '}';
    }

    /**
     * Takes every field except state and stateCode, in declaration order. The user argument sits
     * in the place of rebates_email and is stored there.
     */
    public GLConfiguration(String country, String faq_url, String terms_and_conditions_url, String privacy_policy_url,
                           String contact_us, String recent_rating, String recent_download_count, String summary_text,
                           String api_status,
                           String rebates_joined_at, String rebates_id, String rebates_country, String rebates_vendor_url, String rebates_tnc_url, String rebates_tiles_url,
                           String user, int notifications_geofence_radius, int notifications_daily_maximum, int notifications_minimum_interval) {
        this.country = country;
        this.faq_url = faq_url;
        this.terms_and_conditions_url = terms_and_conditions_url;
        this.privacy_policy_url = privacy_policy_url;
        this.contact_us = contact_us;
        this.recent_rating = recent_rating;
        this.recent_download_count = recent_download_count;
        this.summary_text = summary_text;
        this.api_status = api_status;

        this.rebates_joined_at = rebates_joined_at;
        this.rebates_id = rebates_id;
        this.rebates_country = rebates_country;
        this.rebates_vendor_url = rebates_vendor_url;
        this.rebates_tnc_url = rebates_tnc_url;
        this.rebates_tiles_url = rebates_tiles_url;
        this.rebates_email = user;

        this.notifications_geofence_radius = notifications_geofence_radius;
        this.notifications_daily_maximum = notifications_daily_maximum;
        this.notifications_minimum_interval = notifications_minimum_interval;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order defines the parcel layout. The Parcel constructor must read the same
        // fields with the same types in the same order, or every later value shifts. state and
        // stateCode are not written.
        parcel.writeString(country);
        parcel.writeString(faq_url);
        parcel.writeString(terms_and_conditions_url);
        parcel.writeString(privacy_policy_url);
        parcel.writeString(contact_us);
        parcel.writeString(recent_rating);
        parcel.writeString(recent_download_count);
        parcel.writeString(summary_text);
        parcel.writeString(api_status);

        parcel.writeString(rebates_joined_at);
        parcel.writeString(rebates_id);
        parcel.writeString(rebates_country);
        parcel.writeString(rebates_vendor_url);
        parcel.writeString(rebates_tnc_url);
        parcel.writeString(rebates_tiles_url);
        parcel.writeString(rebates_email);

        parcel.writeInt(notifications_geofence_radius);
        parcel.writeInt(notifications_daily_maximum);
        parcel.writeInt(notifications_minimum_interval);
    }

    /**
     * Reads the nineteen values back in write order: sixteen strings, then three ints. state and
     * stateCode stay null.
     */
    protected GLConfiguration(Parcel in) {
        country = in.readString();
        faq_url = in.readString();
        terms_and_conditions_url = in.readString();
        privacy_policy_url = in.readString();
        contact_us = in.readString();
        recent_rating = in.readString();
        recent_download_count = in.readString();
        summary_text = in.readString();
        api_status = in.readString();

        rebates_joined_at = in.readString();
        rebates_id = in.readString();
        rebates_country = in.readString();
        rebates_vendor_url = in.readString();
        rebates_tnc_url = in.readString();
        rebates_tiles_url = in.readString();
        rebates_email = in.readString();

        notifications_geofence_radius = in.readInt();
        notifications_daily_maximum = in.readInt();
        notifications_minimum_interval = in.readInt();
    }

    /**
     * Android uses CREATOR to rebuild single instances and arrays of them from a parcel.
     */
    public static final Parcelable.Creator<GLConfiguration> CREATOR = new Parcelable.Creator<GLConfiguration>() {
        public GLConfiguration createFromParcel(Parcel in) {
            return new GLConfiguration(in);
        }

        public GLConfiguration[] newArray(int size) {
            return new GLConfiguration[size];
        }
    };
}
