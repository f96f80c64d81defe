/*
 * Dagger-style Factory that builds a new GuestUserFlow on every get() from an Activity provider
 * and a concierge cache provider, with create() as the static way to wrap the two providers.
 */
package com.samsung.concierge.util;

import android.app.Activity;

import com.samsung.concierge.data.cache.IConciergeCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GuestUserFlow_Factory implements Factory<GuestUserFlow> {
    private final Provider<Activity> contextProvider;

    private final Provider<IConciergeCache> conciergeCacheProvider;

    public GuestUserFlow_Factory(Provider<Activity> contextProvider, Provider<IConciergeCache> conciergeCacheProvider) {
        // These asserts run only when assertions are enabled, so otherwise a null provider first
        // fails inside get().
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert conciergeCacheProvider != null;
        this.conciergeCacheProvider = conciergeCacheProvider;
    }

    @Override
    public GuestUserFlow get() {
        return new GuestUserFlow(contextProvider.get(), conciergeCacheProvider.get());
    }

    public static Factory<GuestUserFlow> create(Provider<Activity> contextProvider, Provider<IConciergeCache> conciergeCacheProvider) {
        return new GuestUserFlow_Factory(contextProvider, conciergeCacheProvider);
    }
}
