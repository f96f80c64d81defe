package com.samsung.concierge.appointment.domain.model;

import com.google.gson.annotations.SerializedName;

/**
 * A service branch, read from JSON through Gson: from the booking API, and from the CMS config's
 * apptBookingBranches string, which supplies the coordinates.
 */
public class ApptBranch {
    @SerializedName("id")
    int id;
    @SerializedName("name")
    String name;
    @SerializedName("address")
    String address;
    @SerializedName("lat")
    double lat;
    @SerializedName("lng")
    double lng;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
