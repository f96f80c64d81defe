package com.samsung.concierge.data.net;

import com.samsung.concierge.data.net.apiresponses.ErrorEnvelope;

import retrofit2.Response;

/**
 * An HTTP error answer of a service call, with its body read as an ErrorEnvelope.
 */
public class ApiException extends RuntimeException {

    private final ErrorEnvelope mErrorEnvelope;
    private final Response<?> mResponse;

    public ApiException(ErrorEnvelope errorEnvelope, Response<?> response) {
        super(errorEnvelope != null ? errorEnvelope.getErrors() : null);
        mErrorEnvelope = errorEnvelope;
        mResponse = response;
    }

    public ErrorEnvelope errorEnvelope() {
        return mErrorEnvelope;
    }

    public Response<?> response() {
        return mResponse;
    }
}
