/*
 * Gson model for an API error body. It maps the JSON keys "errorCode" and "errors" onto two
 * read-only strings, and a getter returns null when its key is absent.
 */
package com.samsung.concierge.data.net.apiresponses;

import com.google.gson.annotations.SerializedName;

/**
 * {
 * "errors": "Error message",
 * "errorCode": "APP_ERROR"
 * ...
 * }
 */
public class ErrorEnvelope {
    @SerializedName("errorCode")
    private String errorCode;

    @SerializedName("errors")
    private String errors;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrors() {
        return errors;
    }
}
