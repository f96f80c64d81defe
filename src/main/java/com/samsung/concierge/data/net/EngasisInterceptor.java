/*
 * Copies each outgoing request with an Accept: application/json header and passes it down the
 * chain.
 */
package com.samsung.concierge.data.net;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Asks the Engagis booking API for JSON.
 */
public class EngasisInterceptor implements Interceptor {

    public EngasisInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any Accept value already set rather than adding a second one.
        return chain.proceed(chain.request().newBuilder().header("Accept", "application/json").build());
    }
}
