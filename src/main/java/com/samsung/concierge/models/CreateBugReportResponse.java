/*
 * A one-field response holder. Gson fills feedbackId from the JSON key "feedbackId", and
 * Serializable allows standard Java serialization. toString prints the id in single quotes.
 */
package com.samsung.concierge.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CreateBugReportResponse implements Serializable{
    @SerializedName("feedbackId")
    public String feedbackId;

    public CreateBugReportResponse(String feedbackId) {
        this.feedbackId = feedbackId;
    }

    @Override
    public String toString() {
        return "CreateBugReportResponse{" +
                "feedbackId='" + feedbackId + '\'' +
                '}';
    }
}
