/*
 * Pairs a reason id with its display text; toString returns that text alone, so anything that
 * lists reasons by toString shows the text, or null when it is unset.
 */
package com.samsung.concierge.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BookingReason implements Serializable {
    @SerializedName("id")
    public long id;

    @SerializedName("reasonCodeText")
    public String reasonCodeText;

    public BookingReason(long id, String reasonCodeText) {
        this.id = id;
        this.reasonCodeText = reasonCodeText;
    }

    @Override
    public String toString() {
        return reasonCodeText;
    }

    public String getReasonCodeText(){
        return reasonCodeText;
    }
}
