/*
 * Bundles a question's type, content, device and app details into one Serializable object, with
 * each field mapped by Gson to the JSON key named in its SerializedName. The constructor stores
 * the four values as passed, and toString lists them.
 */
package com.samsung.concierge.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CompoundRequestX implements Serializable {
    @SerializedName("type")
    public VOCType type;

    @SerializedName("question")
    public VOCQuestion question;

    @SerializedName("device")
    public VOCDevice device;

    @SerializedName("application")
    public VocAppInfo application;

    public CompoundRequestX(VOCType type, VOCQuestion question, VOCDevice device, VocAppInfo application) {
        this.type = type;
        this.question = question;
        this.device = device;
        this.application = application;
    }

    @Override
    public String toString() {
        return "CompoundRequestX{" +
                "type=" + type +
                ", question=" + question +
                ", device=" + device +
                ", application=" + application +
                '}';
    }
}
