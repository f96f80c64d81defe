/*
 * Adds an Authorization: Bearer header, built from the cache's VOC token, to each request. The
 * cache is read anew every time, so a refreshed token applies from the next call on; with no
 * usable token the request goes out unchanged.
 */
package com.samsung.concierge.data.net;

import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.models.VocOAuthToken;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the cached VOC OAuth token as a bearer token.
 */
public class VocInterceptor implements Interceptor {

    private final IConciergeCache mConciergeCache;

    public VocInterceptor(IConciergeCache conciergeCache) {
        mConciergeCache = conciergeCache;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        VocOAuthToken token = mConciergeCache.getVocOAuthToken();
        // A null token, a null access_token or an empty string all skip the header.
        if (token != null && token.access_token != null && !token.access_token.isEmpty()) {
            builder.header("Authorization", "Bearer " + token.access_token);
        }
        return chain.proceed(builder.build());
    }
}
