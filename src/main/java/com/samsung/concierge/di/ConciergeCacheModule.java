package com.samsung.concierge.di;

import com.samsung.concierge.data.cache.ConciergeCache;
import com.samsung.concierge.data.cache.IConciergeCache;

public class ConciergeCacheModule {

    /**
     * Binds ConciergeCache as the implementation of IConciergeCache.
     */
    public IConciergeCache providesCache(ConciergeCache conciergeCache){
        return conciergeCache;
    }

}
