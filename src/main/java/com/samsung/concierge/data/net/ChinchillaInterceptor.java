/*
 * OkHttp interceptor that rebuilds every outgoing request with auth headers. Its static authorize
 * helper is also used by the booking and CMS interceptors, so all three clients send the same
 * headers.
 */
package com.samsung.concierge.data.net;

import android.text.TextUtils;

import com.samsung.concierge.Constants;
import com.samsung.concierge.util.PreferencesUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the stored Chinchilla auth token (when there is one) and the API media type.
 */
public class ChinchillaInterceptor implements Interceptor {

    public ChinchillaInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(authorize(chain.request().newBuilder()).build());
    }

    static Request.Builder authorize(Request.Builder builder) {
        // header() replaces any Accept value the request already carried rather than adding a
        // second one.
        builder.header("Accept", Constants.HEADER_URL_MEDIA_TYPE.toString());
        String token = PreferencesUtil.getInstance().getAuthString();
        // A null or empty stored token adds no Authorization header, so the call goes out without
        // auth. The token is read on every request, so a newly stored token applies to the next
        // call.
        if (!TextUtils.isEmpty(token)) {
            builder.header("Authorization", "Token " + token);
        }
        return builder;
    }
}
