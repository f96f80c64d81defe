package com.samsung.concierge.util;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

/**
 * A map whose values the garbage collector may drop under memory pressure; get then answers null.
 */
public class SoftReferenceCache<K, V> {

    private final Map<K, SoftReference<V>> mCache = new HashMap<>();

    public void put(K key, V value) {
        mCache.put(key, new SoftReference<>(value));
    }

    public V get(K key) {
        SoftReference<V> reference = mCache.get(key);
        return reference == null ? null : reference.get();
    }

    public void clear() {
        mCache.clear();
    }
}
