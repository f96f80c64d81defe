/*
 * Adds the Authorization header from DeviceUtil.getVocAuthorization() to every request passing
 * through this OkHttp interceptor, then hands the rewritten request down the chain.
 */
package com.samsung.concierge.data.net;

import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.util.DeviceUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sends the app's VOC client credentials (Basic) on the token calls.
 */
public class VocSessionInterceptor implements Interceptor {

    private final IConciergeCache mConciergeCache;

    public VocSessionInterceptor(IConciergeCache conciergeCache) {
        mConciergeCache = conciergeCache;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any Authorization value already set, and the value is fetched again on
        // each call.
        return chain.proceed(chain.request().newBuilder()
                .header("Authorization", DeviceUtil.getVocAuthorization()).build());
    }
}
