/*
 * Bundles one customer inquiry into an immutable value object. It holds routing values such as
 * service, command, form and channel, the customer's contact details, the model and question text,
 * and an optional image as an OkHttp RequestBody. The constructor only assigns its arguments and
 * checks none of them, so nulls pass through unchanged. toString lists every field.
 */
package com.samsung.concierge.models;

import okhttp3.RequestBody;

public class EmailParam {
    public final String channelId;
    public final String service;
    public final String command;
    public final String form;
    public final String questionType;
    public final String publicFlag;
    public final String webviewFlag;
    public final String siteId;
    public final String customerEmail;
    public final String option01;
    public final String option02;
    public final String customerName;
    public final String customerTel;
    public final String customerNo;
    public final String modelId;
    public final String option17;
    public final String questionTitle;
    public final String questionContents;
    public final RequestBody image;

    /**
     * Parameter order differs from field order: service, command, form and questionType come
     * before channelId. Callers passing many Strings by position must follow this signature, not
     * the field list, or values land in the wrong fields without any error.
     */
    public EmailParam(String service, String command,
                      String form, String questionType, String channelId,
                      String publicFlag, String webviewFlag,
                      String siteId, String customerEmail,
                      String option01, String option02,
                      String customerName, String customerTel,
                      String customerNo, String modelId,
                      String option17,
                      String questionTitle, String questionContents, RequestBody image) {
        this.channelId = channelId;
        this.service = service;
        this.command = command;
        this.form = form;
        this.questionType = questionType;
        this.publicFlag = publicFlag;
        this.webviewFlag = webviewFlag;
        this.siteId = siteId;
        this.customerEmail = customerEmail;
        this.option01 = option01;
        this.option02 = option02;
        this.customerName = customerName;
        this.customerTel = customerTel;
        this.customerNo = customerNo;
        this.modelId = modelId;
        this.option17 = option17;
        this.questionTitle = questionTitle;
        this.questionContents = questionContents;
        this.image = image;
    }

    @Override
    public String toString() {
        // After modelId, fields are listed alphabetically rather than in declaration order. The
        // image prints through RequestBody's own toString and, unlike the strings, without quotes.
        return "EmailParam{" +
                "modelId='" + modelId + '\'' +
                ", channelId='" + channelId + '\'' +
                ", command='" + command + '\'' +
                ", customerEmail='" + customerEmail + '\'' +
                ", customerName='" + customerName + '\'' +
                ", customerNo='" + customerNo + '\'' +
                ", customerTel='" + customerTel + '\'' +
                ", form='" + form + '\'' +
                ", image=" + image +
                ", option01='" + option01 + '\'' +
                ", option02='" + option02 + '\'' +
                ", option17='" + option17 + '\'' +
                ", publicFlag='" + publicFlag + '\'' +
                ", questionContents='" + questionContents + '\'' +
                ", questionTitle='" + questionTitle + '\'' +
                ", questionType='" + questionType + '\'' +
                ", service='" + service + '\'' +
                ", siteId='" + siteId + '\'' +
                ", webviewFlag='" + webviewFlag + '\'' +
                '}';
    }
}
