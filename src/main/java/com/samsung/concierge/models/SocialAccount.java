/*
 * Holds an account's uid, provider, last login and join date plus its User. SocialAccount_Table
 * maps it to a database row, and SocialAccount$$Parcelable copies it into parcels.
 */
package com.samsung.concierge.models;

import com.raizlabs.android.dbflow.structure.BaseModel;

import org.parceler.Parcel;

@Parcel
public class SocialAccount extends BaseModel {
    public String uid;

    public String provider;

    public String last_login;

    public String date_joined;

    public User user;

    /**
     * Both the table adapter and the parcel reader call this constructor before filling the
     * fields.
     */
    public SocialAccount() {

    }

    public SocialAccount(String uid, String provider, String last_login, String date_joined) {
        this.uid = uid;
        this.provider = provider;
        this.last_login = last_login;
        this.date_joined = date_joined;
    }
}
