/*
 * Describes a category by main type, subtype, category id and category type. All four map through
 * Gson to same-named JSON keys, VOCType$$Parcelable parcels them, and each has a getter.
 */
package com.samsung.concierge.models;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class VOCType {
    @SerializedName("mainType") public String mainType;
    @SerializedName("subType") public String subType;
    /**
     * This is a long, so it travels through the parcel as writeLong/readLong. It stays 0 when the
     * key is absent from JSON.
     */
    @SerializedName("categoryId") public long categoryId;
    @SerializedName("categoryType") public String categoryType;

    /**
     * Required by VOCType$$Parcelable.read, which creates an empty instance before setting its
     * fields.
     */
    public VOCType() {
    }

    public VOCType(String mainType, String subType, long categoryId, String categoryType) {
        this.mainType = mainType;
        this.subType = subType;
        this.categoryId = categoryId;
        this.categoryType = categoryType;
    }

    @Override
    public String toString() {
        return "VOCType{" +
                "mainType='" + mainType + '\'' +
                ", subType='" + subType + '\'' +
                ", categoryId=" + categoryId +
                ", categoryType='" + categoryType + '\'' +
                '}';
    }

    public String getMainType() {
        return mainType;
    }

    public String getSubType() {
        return subType;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public String getCategoryType() {
        return categoryType;
    }
}
