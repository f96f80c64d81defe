package com.samsung.concierge.rx.operators;

import com.google.gson.Gson;
import com.samsung.concierge.data.net.ApiException;
import com.samsung.concierge.data.net.apiresponses.ErrorEnvelope;

import retrofit2.adapter.rxjava.HttpException;

/**
 * Turns an HTTP error into an ApiException whose ErrorEnvelope is read from the error body.
 */
public final class ApiErrorOperator<T> extends HttpErrorOperator<T> {

    public ApiErrorOperator(Gson gson) {
        super(gson);
    }

    @Override
    Throwable toError(HttpException httpException) {
        ErrorEnvelope envelope = readBody(httpException.response(), ErrorEnvelope.class);
        return new ApiException(envelope != null ? envelope : new ErrorEnvelope(), httpException.response());
    }
}
