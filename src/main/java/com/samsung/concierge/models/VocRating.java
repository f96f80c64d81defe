/*
 * Holds a rating number and a reason; toString renders it through JsonUtil.
 */
package com.samsung.concierge.models;

import com.samsung.concierge.util.JsonUtil;

import org.parceler.Parcel;

@Parcel
public class VocRating {
    public int rating;
    public String ratingReason;

    @Override
    public String toString() {
        return JsonUtil.toString(this);
    }

}
