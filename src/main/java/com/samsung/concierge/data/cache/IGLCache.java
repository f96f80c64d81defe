package com.samsung.concierge.data.cache;

import com.samsung.concierge.models.GLConfiguration;

import rx.Observable;

/**
 * Holder of the GL configuration, implemented by GLCache.
 */
public interface IGLCache {

    void putGLConfigToCache(GLConfiguration config);

    Observable<GLConfiguration> getGLConfigFromCache();
}
