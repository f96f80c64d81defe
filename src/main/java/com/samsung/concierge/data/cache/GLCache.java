/*
 * Process-wide holder for a single GLConfiguration with a one-hour lifetime. getInstance creates
 * the shared instance lazily with double-checked locking, keeping the Context from the first call.
 * putGLConfigToCache stamps the config with the current time. getGLConfigFromCache returns it as
 * an Observable while it is fresh, or null when nothing is stored or the entry has expired.
 */
package com.samsung.concierge.data.cache;

import android.content.Context;

import com.samsung.concierge.models.GLConfiguration;

import rx.Observable;

public class GLCache implements IGLCache {

    /**
     * The field is volatile so that another thread passing the unlocked null check sees a fully
     * built instance.
     */
    private static volatile GLCache sInstance;
    private CacheObject<GLConfiguration> mGLConfigCachePair;
    private Context mContext;

    public static GLCache getInstance(Context context) {
        if (sInstance == null) {
            synchronized (GLCache.class) {
                if (sInstance == null) {
                    sInstance = new GLCache(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * Package-private; use getInstance(Context) to obtain the shared instance.
     */
    GLCache(Context context) {
        mContext = context;
    }

    private <T> Observable<T> getFromCache(CacheObject<T> cacheObject) {
        // Gives null on a miss, so callers must test for null rather than expect an empty
        // Observable.
        return cacheObject != null && cacheObject.isValid() ? Observable.just(cacheObject.data) : null;
    }

    public void putGLConfigToCache(GLConfiguration config) {
        mGLConfigCachePair = CacheObject.cache(config);
    }

    public Observable<GLConfiguration> getGLConfigFromCache() {
        Observable<GLConfiguration> glConfigObservable = getFromCache(mGLConfigCachePair);
        return glConfigObservable;
    }

    public static class CacheObject<T> {
        long cacheTime;
        T data;

        public static <D> CacheObject<D> cache(D data) {
            CacheObject<D> ret = new CacheObject<>();
            ret.data = data;
            ret.cacheTime = System.currentTimeMillis();
            return ret;
        }

        public boolean isValid() {
            // 3,600,000 ms, which is one hour. There is no country check, so one stored config
            // serves every caller.
            return System.currentTimeMillis() - cacheTime <= 1 * 60 * 1000 * 60;
        }
    }
}
