/*
 * Parcelable holder of a single logo URL. writeToParcel writes logo_url, and CREATOR rebuilds the
 * tile through the Parcel constructor, which reads that one string back.
 */
package com.samsung.concierge.models;

import android.os.Parcel;
import android.os.Parcelable;

public class RebateTile implements Parcelable {
    public String logo_url;

    public RebateTile() {
    }

    /**
     * Reads the single string that writeToParcel wrote, so a null URL comes back as null.
     */
    protected RebateTile(Parcel in) {
        logo_url = in.readString();
    }

    public static final Creator<RebateTile> CREATOR = new Creator<RebateTile>() {
        @Override
        public RebateTile createFromParcel(Parcel in) {
            return new RebateTile(in);
        }

        @Override
        public RebateTile[] newArray(int size) {
            return new RebateTile[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(logo_url);
    }
}
