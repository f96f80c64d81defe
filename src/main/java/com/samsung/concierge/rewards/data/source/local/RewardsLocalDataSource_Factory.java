package com.samsung.concierge.rewards.data.source.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get creates a new RewardsLocalDataSource with the Context the provider returns at that
 * moment.
 */
public final class RewardsLocalDataSource_Factory implements Factory<RewardsLocalDataSource> {

    private final Provider<Context> contextProvider;

    public RewardsLocalDataSource_Factory(Provider<Context> contextProvider) {
        // Enforced only when assertions are enabled; otherwise a null provider fails at get().
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public RewardsLocalDataSource get() {

        return new RewardsLocalDataSource(contextProvider.get());
    }

    /**
     * Creates a factory for {@link RewardsLocalDataSource}.
     *
     * @param contextProvider Another provider I need.
     * @return a Factory that creates {@link RewardsLocalDataSource} objects.
     */
    public static Factory<RewardsLocalDataSource> create(Provider<Context> contextProvider) {
        return new RewardsLocalDataSource_Factory(contextProvider);
    }


}
