/*
 * Dagger factory that builds a Navigation from five providers: context, concierge cache, guest
 * user flow, offline user flow and tracker. Injection code obtains it through create and then
 * calls get whenever a Navigation is needed. Each get builds a fresh Navigation, pulling one value
 * from every provider at that moment.
 */
package com.samsung.concierge;

import android.content.Context;

import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.metrics.ITracker;
import com.samsung.concierge.offline.OfflineUserFlow;
import com.samsung.concierge.util.GuestUserFlow;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Navigation_Factory implements Factory<Navigation> {

    private final Provider<Context> contextProvider;
    private final Provider<IConciergeCache> conciergeCacheProvider;
    private final Provider<GuestUserFlow> guestUserFlowProvider;
    private final Provider<OfflineUserFlow> offlineUserFlowProvider;
    private final Provider<ITracker> trackerProvider;

    public Navigation_Factory(Provider<Context> contextProvider, Provider<IConciergeCache> conciergeCacheProvider,
                              Provider<GuestUserFlow> guestUserFlowProvider, Provider<OfflineUserFlow> offlineUserFlowProvider,
                              Provider<ITracker> trackerProvider) {
        // These null checks run only when the JVM has assertions enabled; otherwise a null
        // provider is stored and fails later, inside get.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert conciergeCacheProvider != null;
        this.conciergeCacheProvider = conciergeCacheProvider;
        assert guestUserFlowProvider != null;
        this.guestUserFlowProvider = guestUserFlowProvider;
        assert offlineUserFlowProvider != null;
        this.offlineUserFlowProvider = offlineUserFlowProvider;
        assert trackerProvider != null;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public Navigation get() {
        // Every call makes a new Navigation and calls each provider again, so whether the
        // dependencies are shared depends only on how each provider is scoped. The argument order
        // must match the Navigation constructor.
        return new Navigation(contextProvider.get(), conciergeCacheProvider.get(), guestUserFlowProvider.get(),
                offlineUserFlowProvider.get(), trackerProvider.get());
    }

    /**
     * Static entry point the component uses instead of the constructor; it takes the same provider
     * order.
     */
    public static Factory<Navigation> create(Provider<Context> contextProvider,
                                             Provider<IConciergeCache> conciergeCacheProvider,
                                             Provider<GuestUserFlow> guestUserFlowProvider,
                                             Provider<OfflineUserFlow> offlineUserFlowProvider,
                                             Provider<ITracker> trackerProvider) {
        return new Navigation_Factory(contextProvider, conciergeCacheProvider, guestUserFlowProvider,
                offlineUserFlowProvider, trackerProvider);
    }
}
