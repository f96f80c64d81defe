/*
 * A single place type for the store locator, built from a store, a deal's store or a service
 * centre by the static factories. Parceler handles it through Location$$Parcelable, which copies
 * the public fields one by one, so the fields stay public. Sorting uses compareTo on distance, and
 * clone copies the category list so a copy can change its categories alone.
 */
package com.samsung.concierge.locateus.domain.model;

import android.text.TextUtils;

import com.samsung.concierge.models.Deal;
import com.samsung.concierge.models.Merchant;
import com.samsung.concierge.models.ServiceLocation;
import com.samsung.concierge.models.Store;

import org.parceler.Parcel;

import java.util.ArrayList;
import java.util.List;

/**
 * One place on the store locator: a deal's store, an experience store or a service centre.
 * Sorted by distance (metres from the user, set by the adapter).
 */
@Parcel
public class Location implements Comparable<Location>, Cloneable {
    /**
     * Public for Location$$Parcelable; any field added here also needs a write and a read there.
     */
    public long id;
    public String name;
    public String address;
    public String city;
    public String state;
    public String country;
    public String phoneNumber;
    public String website;
    public String[] openingHours;
    public double latitude;
    public double longitude;
    public long locid;
    public boolean serviceCentre;
    public boolean isPlaceHolderRow;
    public float distance;
    public List<Integer> location_category_ids;
    public Deal deal;
    public Merchant merchant;

    public Location() {
    }

    public static Location fromStore(Store store) {
        Location location = new Location();
        // Only fromStore sets locid; service centres leave it at 0.
        location.id = store.getId();
        location.locid = store.getLocId();
        location.name = store.getBranchName();
        location.address = store.getAddress();
        location.city = store.getCity();
        location.state = store.getProvince();
        location.phoneNumber = store.getPhone_number();
        location.website = store.getWebsite();
        location.openingHours = store.getOpening_hours();
        // A missing coordinate becomes 0 rather than staying null.
        location.latitude = store.getLat() != null ? store.getLat() : 0;
        location.longitude = store.getLng() != null ? store.getLng() : 0;
        return location;
    }

    public static Location fromDeal(Deal deal, Store store) {
        // The store supplies the place data; the deal and its merchant are added on top.
        Location location = fromStore(store);
        location.deal = deal;
        location.merchant = deal.getMerchant();
        return location;
    }

    public static Location fromServiceCentre(ServiceLocation serviceLocation) {
        Location location = new Location();
        location.id = serviceLocation.id;
        location.name = serviceLocation.name;
        location.address = serviceLocation.address;
        location.city = serviceLocation.city;
        location.state = serviceLocation.state;
        location.country = serviceLocation.country;
        location.phoneNumber = serviceLocation.phone;
        location.website = serviceLocation.website_contact;
        // Each line of the text becomes one entry, so "Mon-Fri 9-5\nSat 9-1" gives two; null or
        // empty gives null, which getOpeningHours turns into an empty array.
        location.openingHours = TextUtils.isEmpty(serviceLocation.opening_hours)
                ? null : serviceLocation.opening_hours.split("\n");
        location.latitude = parseCoordinate(serviceLocation.lat);
        location.longitude = parseCoordinate(serviceLocation.lon);
        // The same list object as the service location's, not a copy.
        location.location_category_ids = serviceLocation.location_category_ids;
        // Only this factory sets serviceCentre.
        location.serviceCentre = true;
        return location;
    }

    /**
     * Text that is null or not a number gives 0, so "abc" gives 0 and "1.5" gives 1.5.
     */
    private static double parseCoordinate(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getCountry() {
        return country;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getWebsite() {
        return website;
    }

    public long getLocid() {
        return locid;
    }

    public String[] getOpeningHours() {
        // Never null for callers: a missing array becomes an empty one.
        return openingHours != null ? openingHours : new String[0];
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public android.location.Location getLocation() {
        // The name becomes the provider string; only latitude and longitude are set.
        android.location.Location location = new android.location.Location(name);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    public boolean isServiceCentre() {
        return serviceCentre;
    }

    @Override
    public int compareTo(Location other) {
        // Ascending distance, with Float.compare giving a total order, so equal distances compare
        // as 0.
        return Float.compare(distance, other.distance);
    }

    @Override
    public Object clone() {
        try {
            Location copy = (Location) super.clone();
            // Only the category list is copied; openingHours, deal and merchant stay shared with
            // the original.
            if (location_category_ids != null) copy.location_category_ids = new ArrayList<>(location_category_ids);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
