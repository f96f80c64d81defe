/*
 * HTTP media types and a fourteen-day span in seconds, shared app-wide.
 */
package com.samsung.concierge;

import okhttp3.MediaType;

public final class Constants {
    public static final MediaType HEADER_URL_MEDIA_TYPE = MediaType.parse("application/vnd.mysamsung.asia+json; version=3.0;");
    public static final MediaType HEADER_URL_CONTENT_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * 14 × 24 × 60 × 60 = 1,209,600 seconds, boxed as a Long.
     */
    public static final Long FOUTEEN_DAYS = 14 * 24 * 60 * 60l; // seconds
}
