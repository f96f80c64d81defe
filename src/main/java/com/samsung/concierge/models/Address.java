/*
 * Holds one user address as public fields that DBFlow persists through BaseModel and that Parceler
 * carries in a Parcel. Objects come from the no-argument constructor, the six-field constructor,
 * or a chained Builder whose build copies its current values into a new Address. None of these
 * sets id, so it stays 0 until storage assigns one.
 */
package com.samsung.concierge.models;

import com.raizlabs.android.dbflow.structure.BaseModel;

import org.parceler.Parcel;

@Parcel
/**
 * Model representation of user's addresses.
 */
public class Address extends BaseModel {

    /**
     * Stays 0 on a new object; Address_Table treats 0 or less as not yet stored.
     */
    public int id;

    // Country code
    public String country;

    public String address_line_1;

    public String address_line_2;

    public String city;

    public String province;

    public String postal_code;

    /**
     * Needed by Address_Table.newInstance and the parcel reader, which fill the fields afterward.
     */
    public Address() {
    }

    public Address(String country, String address_line_1, String address_line_2, String city, String province, String postal_code) {
        this.country = country;
        this.address_line_1 = address_line_1;
        this.address_line_2 = address_line_2;
        this.city = city;
        this.province = province;
        this.postal_code = postal_code;
    }

    /**
     * Copies the builder's values, so changing the builder later leaves this Address unchanged.
     */
    public Address(Builder builder) {
        country = builder.country;
        address_line_1 = builder.address_line_1;
        address_line_2 = builder.address_line_2;
        city = builder.city;
        province = builder.province;
        postal_code = builder.postal_code;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Prints the six text fields; id is left out.
     */
    @Override
    public String toString() {
        return "Address{" +
                "country='" + country + '\'' +
                ", address_line_1='" + address_line_1 + '\'' +
                ", address_line_2='" + address_line_2 + '\'' +
                ", city='" + city + '\'' +
                ", province='" + province + '\'' +
                ", postal_code='" + postal_code + '\'' +
                '}';
    }

    /**
     * Each setter returns the same builder, so calls chain; any field never set stays null in the
     * built Address.
     */
    public static class Builder {
        public String country;     // Country code
        public String address_line_1;
        public String address_line_2;
        public String city;
        public String province;
        public String postal_code;

        public Builder() {
        }

        public Address build() {
            return new Address(this);
        }

        public Builder setCountryCode(String countryCode) {
            this.country = countryCode;
            return this;
        }

        public Builder setAddressLine1(String addressLine1) {
            this.address_line_1 = addressLine1;
            return this;
        }

        public Builder setAddressLine2(String addressLine2) {
            this.address_line_2 = addressLine2;
            return this;
        }

        public Builder setCity(String city) {
            this.city = city;
            return this;
        }

        public Builder setProvince(String province) {
            this.province = province;
            return this;
        }

        public Builder setPostalCode(String postalCode) {
            this.postal_code = postalCode;
            return this;
        }
    }
}
