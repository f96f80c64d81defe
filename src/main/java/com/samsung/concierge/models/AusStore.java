/*
 * Holds one store location read by Gson and exposes it to the service-centre card adapter through
 * the AusSSItem getters. Latitude and longitude stay as strings until getLocation parses them into
 * an Android Location. distance is a plain field that compareTo reads but nothing here sets, so
 * callers must fill it before sorting.
 */
package com.samsung.concierge.models;

import android.location.Location;
import android.location.LocationManager;

import com.google.gson.annotations.SerializedName;
import com.samsung.concierge.adapters.AusServiceCentreCardAdapter;

public class AusStore implements AusServiceCentreCardAdapter.AusSSItem, Comparable {
    @SerializedName("appointmentsApiId")
    public String appointmentsApiId;

    @SerializedName("id")
    public long id;

    @SerializedName("name")
    public String name;

    public String address;

    @SerializedName("storeCode")
    public String storeCode;

    @SerializedName("locationType")
    public String locationType;

    @SerializedName("note")
    public String note;

    @SerializedName("timeZoneId")
    public String timeZoneId;

    @SerializedName("latitude")
    public String latitude;

    @SerializedName("longitude")
    public String longitude;

    @SerializedName("state")
    public String state;

    /**
     * Sort key for compareTo; when both stores hold 0, the comparison falls back to name instead.
     */
    public float distance;

    @Override
    public String toString() {
        return "AusStore{" +
                "name='" + name + '\'' +
                ", appointmentsApiId='" + appointmentsApiId + '\'' +
                ", storeCode='" + storeCode + '\'' +
                ", locationType='" + locationType + '\'' +
                ", note='" + note + '\'' +
                ", timeZoneId='" + timeZoneId + '\'' +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", state='" + state + '\'' +
                '}';
    }

    @Override
    public long getEngasisLocationId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getLat() {
        return latitude;
    }


    @Override
    public String getLong() {
        return longitude;
    }

    @Override
    public String getAddress() {
        return address;
    }

    @Override
    public String getState() {
        return state;
    }

    @Override
    public String getStoreCode() {
        return storeCode;
    }

    /**
     * Double.valueOf throws NumberFormatException for non-numeric text and NullPointerException
     * when latitude or longitude is null; the GPS provider tag is only a label on the returned
     * Location.
     */
    public Location getLocation() {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(Double.valueOf(latitude));
        location.setLongitude(Double.valueOf(longitude));
        return location;
    }

    /**
     * Stores sort by ascending distance, but if both sides have distance 0 they are ordered by
     * name instead. A null name throws.
     */
    @Override
    public int compareTo(Object another) {
        AusStore compareObject = (AusStore) another;
        // Example: distances 0 and 3.5 go through Float.compare and give a negative result, so the
        // 0 store sorts first; only 0 against 0 compares names.
        if (distance == 0 && compareObject.distance == 0) {
            return name.compareTo(compareObject.getName());
        } else {
            return Float.compare(distance, compareObject.distance);
        }
    }
}
