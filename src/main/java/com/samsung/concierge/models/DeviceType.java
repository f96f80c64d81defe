/*
 * Describes a device category whose toString shows description_translated and whose natural
 * ordering sorts by name, ignoring case.
 */
package com.samsung.concierge.models;

import android.text.TextUtils;

import java.io.Serializable;

public class DeviceType implements Serializable, Comparable {

    public int id;
    public String name;
    public String description;
    public String description_translated;
    public boolean colorful;

    public DeviceType() {
        this(0, "", "", "", false);
    }

    public DeviceType(int id, String name, String description, String description_translated,
                      boolean colorful) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.description_translated = description_translated;
        this.colorful = colorful;
    }

    @Override
    public String toString() {
        // Anything that renders this object through toString shows the translated description, not
        // name, and shows null if that field is null.
        return description_translated;
    }

    @Override
    public int compareTo(Object another) {
        int comparison;
        if (this == another) {
            comparison = 0;
        } else if (another == null) {
            comparison = 1;
        } else {
            DeviceType otherObj = ((DeviceType) another);
            // Null or empty names sort first and tie with each other; otherwise "galaxy" against
            // "Note" compares g with n and gives a negative result. A null argument ranks below
            // any DeviceType, and an object of another type throws ClassCastException at the cast.
            if (TextUtils.isEmpty(name)) {
                comparison = TextUtils.isEmpty(otherObj.name) ? 0 : -1;
            } else if (TextUtils.isEmpty(otherObj.name)) {
                comparison = 1;
            } else {
                comparison = name.compareToIgnoreCase(otherObj.name);
            }
        }
        return comparison;
    }
}
