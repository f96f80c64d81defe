/*
 * Response holding a feedback id and counts of others, images, logs and records. Gson fills the
 * fields using their SerializedName keys.
 */
package com.samsung.concierge.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SendFileResponse implements Serializable {

    /**
     * Gson takes the JSON key from this annotation, so the Java field can be renamed without
     * changing the JSON it reads or writes.
     */
    @SerializedName("feedbackId")
    public long feedbackId;

    @SerializedName("others")
    public int others;

    @SerializedName("images")
    public int images;

    @SerializedName("logs")
    public int logs;

    @SerializedName("records")
    public int records;

    public SendFileResponse(long feedbackId, int others, int images, int logs, int records) {
        this.feedbackId = feedbackId;
        this.others = others;
        this.images = images;
        this.logs = logs;
        this.records = records;
    }
}
