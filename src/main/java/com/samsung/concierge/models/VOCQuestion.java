/*
 * Holds a question's title, body and frequency as strings. They are exposed both as public fields,
 * which Gson maps to matching JSON keys, and through plain getters, and VOCQuestion$$Parcelable
 * handles parceling.
 */
package com.samsung.concierge.models;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class VOCQuestion {
    @SerializedName("title") public String title;
    @SerializedName("body") public String body;
    @SerializedName("frequency") public String frequency;

    /**
     * VOCQuestion$$Parcelable.read needs this no-argument constructor to create the object before
     * reading its fields.
     */
    public VOCQuestion() {}

    public VOCQuestion(String title, String body, String frequency) {
        this.title = title;
        this.body = body;
        this.frequency = frequency;
    }

    @Override
    public String toString() {
        return "VOCQuestion{" +
                "title='" + title + '\'' +
                ", body='" + body + '\'' +
                ", frequency='" + frequency + '\'' +
                '}';
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getFrequency() {
        return frequency;
    }

}
