/*
 * Rewrites each request sent through it. Starting from the builder that
 * ChinchillaInterceptor.authorize returns, it sets X-Country from the cache and, once a location
 * has been set, X-Latitude and X-Longitude. The location lives in a volatile field that
 * setLocation writes and intercept reads once per request.
 */
package com.samsung.concierge.data.net;

import android.content.Context;
import android.location.Location;

import com.samsung.concierge.data.cache.IConciergeCache;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the auth token, the market country and, once setLocation was called, the user's location
 * (for the nearby deals).
 */
public class GLInterceptor implements Interceptor {

    private final Context mContext;
    private final IConciergeCache mConciergeCache;
    private volatile Location mLocation;

    public GLInterceptor(Context context, IConciergeCache conciergeCache) {
        mContext = context;
        mConciergeCache = conciergeCache;
    }

    public void setLocation(Location location) {
        mLocation = location;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = ChinchillaInterceptor.authorize(chain.request().newBuilder());
        // The cache is read on every request, so a changed market country applies from the next
        // call on; a null or empty value sends no X-Country header.
        String country = mConciergeCache.getMarketCountry();
        if (country != null && !country.isEmpty()) {
            builder.header("X-Country", country);
        }
        // Read once into a local so latitude and longitude come from the same Location even if
        // setLocation runs meanwhile. For example, a latitude of -33.87 is sent as the text
        // "-33.87".
        Location location = mLocation;
        if (location != null) {
            builder.header("X-Latitude", String.valueOf(location.getLatitude()));
            builder.header("X-Longitude", String.valueOf(location.getLongitude()));
        }
        return chain.proceed(builder.build());
    }
}
