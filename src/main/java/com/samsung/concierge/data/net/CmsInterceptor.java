package com.samsung.concierge.data.net;

import android.content.Context;

import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.models.Device;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the auth token, the language and the device the content is for: the one set with
 * setDevice (another owned device), else the cached current device.
 */
public class CmsInterceptor implements Interceptor {

    private final Context mContext;
    private final IConciergeCache mConciergeCache;
    private volatile Device mDevice;

    public CmsInterceptor(Context context, IConciergeCache conciergeCache) {
        mContext = context;
        mConciergeCache = conciergeCache;
    }

    /**
     * null goes back to the current device.
     */
    public void setDevice(Device device) {
        mDevice = device;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = ChinchillaInterceptor.authorize(chain.request().newBuilder());
        builder.header("Accept-Language", Locale.getDefault().getLanguage());
        Device device = mDevice != null ? mDevice : mConciergeCache.getCurrentDevice();
        if (device != null && device.id != null) {
            builder.header("X-Device-Id", device.id);
        }
        return chain.proceed(builder.build());
    }
}
