/*
 * Data holder for one VOC entry: its question, answer list, rating, type, device, ids, timestamps
 * and status. Gson maps the JSON keys named in SerializedName onto the fields, and the Parceler
 * @Parcel annotation lets VOC$$Parcelable copy the public fields through a Parcel. The getters
 * only return fields.
 */
package com.samsung.concierge.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class VOC implements Cloneable {

    /**
     * Has no SerializedName annotation, unlike most fields here, yet VOC$$Parcelable still writes
     * and reads it.
     */
    public String reportDate;

    @SerializedName("type")
    public VOCType type;

    @SerializedName("question")
    public VOCQuestion question;

    @SerializedName("answerList")
    public ArrayList<VOCAnswer> answerList;

    @SerializedName("rating")
    public VocRating rating;

    @SerializedName("groupId")
    public long groupId;

    @SerializedName("feedbackId")
    public long feedbackId;

    @SerializedName("writeDateTime")
    public long writeDateTime;

    @SerializedName("device")
    public VOCDevice device;

    @SerializedName("parentId")
    public long parentId;

    @SerializedName("status")
    public String status;

    /**
     * Also unannotated for Gson, and carried through parcels as 1 or 0.
     */
    public boolean userNeedToCheck;

    public long getFeedbackId() {
        return feedbackId;
    }

    public long getParentId() {
        return parentId;
    }

    public long getGroupId() {
        return groupId;
    }

    public VOCType getType() {
        return type;
    }

    public VOCQuestion getQuestion() {
        return question;
    }

    public VOCDevice getDevice() {
        return device;
    }

    public VocRating getRating() {
        return rating;
    }

    public ArrayList<VOCAnswer> getAnswerList() {
        return answerList;
    }

    public String getStatus() {
        return status;
    }

    public long getWriteDateTime() {
        return writeDateTime;
    }

    public String getReportDate() {
        return reportDate;
    }

    public boolean isUserNeedToCheck() {
        return userNeedToCheck;
    }

    /**
     * super.clone gives a shallow copy, so the clone shares the same answerList, question, rating,
     * type and device objects. The catch branch returns a fresh empty VOC instead of throwing.
     */
    @Override
    public Object clone() {
        Object clone = null;
        try {
            clone = super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            clone = new VOC();
        }
        return clone;
    }
}
