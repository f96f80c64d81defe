/*
 * OkHttp interceptor for the appointment booking client. It copies each request, adds the headers
 * that ChinchillaInterceptor.authorize sets, and passes the result on down the chain.
 */
package com.samsung.concierge.data.net;

import android.content.Context;

import com.samsung.concierge.data.cache.IConciergeCache;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sends the auth token on the appointment booking calls.
 */
public class ApptBookingInterceptor implements Interceptor {

    private final Context mContext;
    private final IConciergeCache mConciergeCache;

    public ApptBookingInterceptor(Context context, IConciergeCache conciergeCache) {
        mContext = context;
        mConciergeCache = conciergeCache;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Reusing authorize means booking calls send the same Accept header and, when a token is
        // stored, the same Authorization header as Chinchilla calls.
        return chain.proceed(ChinchillaInterceptor.authorize(chain.request().newBuilder()).build());
    }
}
