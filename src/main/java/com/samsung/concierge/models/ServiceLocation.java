/*
 * An immutable record of a service location, with contact details, address parts, coordinates kept
 * as strings and category ids. AusServiceCentreCardAdapter reads it through the AusSSItem
 * interface. Only engasisLocationId can change, and it stays -1 until assigned. toString gives a
 * readable dump of the fields, and toJsonString passes the whole object to JsonUtil.
 */
package com.samsung.concierge.models;

import com.samsung.concierge.adapters.AusServiceCentreCardAdapter;
import com.samsung.concierge.util.JsonUtil;

import java.util.List;

public class ServiceLocation implements AusServiceCentreCardAdapter.AusSSItem {

    public final int id;
    public final String name;
    public final String email;
    public final String phone;
    public final String address;
    public final String country;
    public final String zip_code;
    public final String city;
    public final String state;
    public final String opening_hours;
    /**
     * Coordinates are kept as text, and toString prints them without quotes.
     */
    public final String lat;
    public final String lon;
    public final String service_center_id;
    public final String website_contact;
    public final String location_type;
    /**
     * final fixes only the list reference; the list contents passed in are held as given.
     */
    public final List<Integer> location_category_ids;
    /**
     * -1 means no value has been assigned. getEngasisLocationId widens it to long, so callers see
     * -1L.
     */
    public int engasisLocationId = -1;

    public ServiceLocation(int id, String name, String email, String phone, String address, String country, String zip_code, String city, String state, String opening_hours, String lat, String lon, String service_center_id, String website_contact, String location_type, List<Integer> location_category_ids) {
        this.id = id;
        this.name = name;
        this.email = email;
        this.phone = phone;
        this.address = address;
        this.country = country;
        this.zip_code = zip_code;
        this.city = city;
        this.state = state;
        this.opening_hours = opening_hours;
        this.lat = lat;
        this.lon = lon;
        this.service_center_id = service_center_id;
        this.website_contact = website_contact;
        this.location_type = location_type;
        this.location_category_ids = location_category_ids;
    }

    @Override
    public String toString() {
        String single = "ServiceLocation{" +
                "address='" + address + '\'' +
                ", id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", email='" + email + '\'' +
                ", phone='" + phone + '\'' +
                ", country='" + country + '\'' +
                ", zip_code='" + zip_code + '\'' +
                ", city='" + city + '\'' +
                ", state='" + state + '\'' +
                ", opening_hours='" + opening_hours + '\'' +
                ", lat=" + lat +
                ", lon=" + lon +
                ", service_center_id='" + service_center_id + '\'' +
                ", website_contact='" + website_contact + '\'' +
                ", location_type='" + location_type + '\'' +
                ", location_category_ids=" + location_category_ids +
                '}';

        return single;
    }

    /**
     * Delegates serialization of this object to JsonUtil.toString.
     */
    public String toJsonString() {
        return JsonUtil.toString(this);
    }

    @Override
    public long getEngasisLocationId() {
        return engasisLocationId;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getLat() {
        return lat;
    }

    /**
     * Interface name for the longitude; it returns the lon field.
     */
    @Override
    public String getLong() {
        return lon;
    }

    @Override
    public String getAddress() {
        return address;
    }

    @Override
    public String getState() {
        return state;
    }

    /**
     * The store code comes from the numeric id, so id 42 gives "42".
     */
    @Override
    public String getStoreCode() {
        return String.valueOf(id);
    }

}
