/*
 * Holds one store's address, contacts, coordinates and extra place details as a Parcelable. The
 * Parcel constructor and writeToParcel mirror each other field by field. Most fields are fixed at
 * construction; only distance, phone number and website can change later. Coordinates may be null,
 * and the getters, the position and Location helpers and the parcel writer all turn a null into 0.
 */
package com.samsung.concierge.models;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

public class Store implements Parcelable {

    private final long id;
    private final long locid;
    private final String branch_name;
    private final String address;
    private final String address2;
    private final String city;
    private final String province;
    private final String postcode;
    private final Double lat;
    private final Double lng;
    private final boolean latlngmanual;
    private final String contact1;
    private final String contact2;
    private final String url1;
    private final String url2;
    /**
     * This value is not computed from lat and lng here; it is whatever the constructor or
     * setDistanceInKm last set.
     */
    private double distance_in_km;
    /**
     * getPosition builds this lazily, and it is not parceled. Because lat and lng are final, the
     * cached value never goes stale.
     */
    private LatLng mLatLng;
    private String placeid;
    private String phone_number;
    private String website;
    private String[] opening_hours;


    public Store(
            long id,
            long locid,
            String branch_name,
            String address,
            String address2,
            String city,
            String province,
            String postcode,
            Double lat,
            Double lng,
            boolean latlngmanual,
            String contact1,
            String contact2,
            String url1,
            String url2,
            double distance_in_km,
            String placeid,
            String phone_number,
            String website,
            String[] opening_hours
    ){
        this.id = id;
        this.locid = locid;
        this.branch_name = branch_name;
        this.address = address;
        this.address2 = address2;
        this.city = city;
        this.province = province;
        this.postcode = postcode;
        this.lat = lat;
        this.lng = lng;
        this.latlngmanual = latlngmanual;
        this.contact1 = contact1;
        this.contact2 = contact2;
        this.url1 = url1;
        this.url2 = url2;
        this.distance_in_km = distance_in_km;
        this.placeid = placeid;
        this.phone_number = phone_number;
        this.website = website;
        this.opening_hours = opening_hours;
    }

    /**
     * Reads must follow exactly the order of writeToParcel. A coordinate written as null comes
     * back as 0.0, not null, because lat and lng are read as primitive doubles. For example, lat
     * null and lng 151.2 return as 0.0 and 151.2.
     */
    protected Store(Parcel in) {
        id = in.readLong();
        locid = in.readLong();
        branch_name = in.readString();
        address = in.readString();
        address2 = in.readString();
        city = in.readString();
        province = in.readString();
        postcode = in.readString();
        lat = in.readDouble();
        lng = in.readDouble();
        // The boolean travels as an int, 1 for true and 0 for false.
        latlngmanual = in.readInt() == 1;
        contact1 = in.readString();
        contact2 = in.readString();
        url1 = in.readString();
        url2 = in.readString();
        distance_in_km = in.readDouble();
        placeid = in.readString();
        phone_number = in.readString();
        website = in.readString();
        // A null array written by writeStringArray comes back as null.
        opening_hours = in.createStringArray();
    }

    @Override
    public String toString(){
        // Only the ids, the branch name and the distance are printed, not the address or contacts.
        String result = "{\n\n";

        result += "id: " + id + "\n";
        result += "locid: " + locid + "\n";
        result += "branch_name: " + branch_name + "\n";
        result += "distance_in_km: " + distance_in_km + "\n";

        result += "}";

        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(locid);
        dest.writeString(branch_name);
        dest.writeString(address);
        dest.writeString(address2);
        dest.writeString(city);
        dest.writeString(province);
        dest.writeString(postcode);
        // writeDouble takes a primitive, so a null coordinate is written as 0 rather than being
        // unboxed.
        dest.writeDouble( lat == null? 0 : lat);
        dest.writeDouble( lng == null? 0 : lng);
        dest.writeInt(latlngmanual ? 1 : 0);
        dest.writeString(contact1);
        dest.writeString(contact2);
        dest.writeString(url1);
        dest.writeString(url2);
        dest.writeDouble(distance_in_km);
        dest.writeString(placeid);
        dest.writeString(phone_number);
        dest.writeString(website);
        dest.writeStringArray(opening_hours);
    }

    /**
     * Builds stores through the Parcel constructor, so a parcel round trip keeps every field
     * except the cached position, which is rebuilt on demand.
     */
    public static final Creator<Store> CREATOR = new Creator<Store>() {
        @Override
        public Store createFromParcel(Parcel in) {
            return new Store(in);
        }

        @Override
        public Store[] newArray(int size) {
            return new Store[size];
        }
    };

    public long getId(){
        return id;
    }

    public long getLocId(){ return locid;}

    public String getBranchName(){
        return branch_name;
    }

    public String getAddress(){
        return address;
    }

    public String getAddress2(){
        return address2;
    }

    public String getCity(){
        return city;
    }

    public String getProvince(){
        return province;
    }

    public String getPostCode(){
        return postcode;
    }

    public Double getLat(){
        // A missing latitude reads as 0, so getLocation and getPosition place a store without
        // coordinates at 0,0.
        return lat == null? 0 : lat;
    }

    public Double getLng(){
        return lng == null? 0 : lng;
    }

    public boolean isLatLngManual(){
        return latlngmanual;
    }

    public String getContact1(){
        return contact1;
    }

    public String getContact2(){
        return contact2;
    }

    public String getUrl1(){
        return url1;
    }

    public String getUrl2(){
        return url2;
    }

    public double getDistanceInKm() {
        return distance_in_km;
    }

    public void setDistanceInKm(double distance) {
        distance_in_km = distance;
    }

    public Location getLocation() {
        // The provider name is only a label on the Location; no GPS fix is involved.
        Location location = new Location("gps");
        location.setLatitude(getLat());
        location.setLongitude(getLng());
        return location;
    }

    public LatLng getPosition() {
        if (mLatLng == null) {
            mLatLng = new LatLng(getLat(), getLng());
        }
        return mLatLng;
    }

    public String getPlaceId() {
        return placeid;
    }

    public String getPhone_number() {
        return phone_number;
    }

    /**
     * Phone number and website are the only text fields settable after construction, and changes
     * to them are kept when the store is parceled.
     */
    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String[] getOpening_hours() {
        // Returns a copy so callers cannot change the stored array; null stays null.
        return opening_hours != null ? opening_hours.clone() : null;
    }

    /**
     * Always returns null, so callers must cope with a missing title; getSnippet behaves the same
     * way.
     */
    public String getTitle() {
        return null;
    }

    public String getSnippet() {
        return null;
    }
}
