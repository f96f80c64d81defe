package com.samsung.concierge.rx.operators;

import com.google.gson.Gson;
import com.samsung.concierge.data.net.ChinchillaApiException;
import com.samsung.concierge.s3o.ChinchillaError;

import retrofit2.adapter.rxjava.HttpException;

/**
 * Turns an HTTP error into a ChinchillaApiException whose ChinchillaError is read from the error
 * body.
 */
public final class ChinchillaApiErrorOperator<T> extends HttpErrorOperator<T> {

    public ChinchillaApiErrorOperator(Gson gson) {
        super(gson);
    }

    @Override
    Throwable toError(HttpException httpException) {
        ChinchillaError error = readBody(httpException.response(), ChinchillaError.class);
        return new ChinchillaApiException(error != null ? error : new ChinchillaError(), httpException.response());
    }
}
