/*
 * Holds an answer text and its timestamp, which Gson maps to JSON keys of the same names; the
 * class can be parceled through VOCAnswer$$Parcelable and is also Java-serializable.
 */
package com.samsung.concierge.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class VOCAnswer implements Serializable {
    @SerializedName("answer") public String answer;
    @SerializedName("answerDateTime") public long answerDateTime;

    @Override
    public String toString() {
        return "VOCAnswer{" +
                "answer='" + answer + '\'' +
                ", answerDateTime='" + answerDateTime + '}';
    }
}
