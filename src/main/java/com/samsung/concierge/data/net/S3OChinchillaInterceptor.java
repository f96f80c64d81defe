package com.samsung.concierge.data.net;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sends the stored Chinchilla auth token (when there is one) on the sign-in calls, so that a
 * Samsung account is merged into the signed-in (anonymous) account.
 */
public class S3OChinchillaInterceptor implements Interceptor {

    public S3OChinchillaInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(ChinchillaInterceptor.authorize(chain.request().newBuilder()).build());
    }
}
