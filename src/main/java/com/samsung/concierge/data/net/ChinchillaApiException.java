package com.samsung.concierge.data.net;

import com.samsung.concierge.s3o.ChinchillaError;

import retrofit2.Response;

/**
 * An HTTP error answer of a Chinchilla call, with its body read as a ChinchillaError.
 */
public class ChinchillaApiException extends RuntimeException {

    private final ChinchillaError mChinchillaError;
    private final Response<?> mResponse;

    public ChinchillaApiException(ChinchillaError chinchillaError, Response<?> response) {
        super(chinchillaError != null ? chinchillaError.getMessage() : null);
        mChinchillaError = chinchillaError;
        mResponse = response;
    }

    public ChinchillaError chinchillaError() {
        return mChinchillaError;
    }

    public Response<?> response() {
        return mResponse;
    }
}
