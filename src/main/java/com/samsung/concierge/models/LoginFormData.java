/*
 * Carries login form state, a User, the purchase date text and a receipt bitmap, between Android
 * components as a Parcelable. The Parcel constructor must read in the order writeToParcel writes:
 * the user wrapped by Parceler, then the char sequence through TextUtils, then the bitmap.
 */
package com.samsung.concierge.models;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.parceler.Parcels;

public class LoginFormData implements Parcelable {

    public User user;
    public CharSequence purchaseDate;
    public Bitmap receipt;

    public LoginFormData() {
        // A new form starts with a User from the builder rather than null.
        user = new User.Builder().build();
    }

    public LoginFormData(Parcel in) {
        // readParcelable returns the Parceler wrapper written by writeToParcel; unwrap gives back
        // the User inside it.
        user = (User) Parcels.unwrap(in.readParcelable(User.class.getClassLoader()));
        // Pairs with TextUtils.writeToParcel, which keeps any styling spans on the date text.
        purchaseDate = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        receipt = in.readParcelable(Bitmap.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(Parcels.wrap(user), flags);
        TextUtils.writeToParcel(purchaseDate, dest, flags);
        dest.writeParcelable(receipt, flags);
    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public LoginFormData createFromParcel(Parcel in) {
            return new LoginFormData(in);
        }

        @Override
        public LoginFormData[] newArray(int size) {
            return new LoginFormData[size];
        }
    };
}
