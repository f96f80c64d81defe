/*
 * Dagger factory that builds a RewardsRepository from four providers: context, remote source,
 * local source and cache. Each get call pulls one value from every provider and constructs a new
 * repository. The dirty flags therefore belong to that instance alone, while the cache is shared
 * only if its provider hands out the same object. The two data-source providers have the same
 * type, so only their position decides which one becomes the remote source.
 */
package com.samsung.concierge.rewards.data.source;

import android.content.Context;

import com.samsung.concierge.data.cache.IConciergeCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RewardsRepository_Factory implements Factory<RewardsRepository> {

    private final Provider<Context> contextProvider;
    private final Provider<RewardsDataSource> rewardsRemoteDataSourceProvider;
    private final Provider<RewardsDataSource> rewardsLocalDataSourceProvider;
    private final Provider<IConciergeCache> conciergeCacheProvider;

    public RewardsRepository_Factory(Provider<Context> contextProvider,
                                     Provider<RewardsDataSource> rewardsRemoteDataSourceProvider,
                                     Provider<RewardsDataSource> rewardsLocalDataSourceProvider,
                                     Provider<IConciergeCache> conciergeCacheProvider) {
        // The asserts take effect only with JVM assertions enabled. Otherwise a null provider is
        // kept and fails at the first get call.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert rewardsRemoteDataSourceProvider != null;
        this.rewardsRemoteDataSourceProvider = rewardsRemoteDataSourceProvider;
        assert rewardsLocalDataSourceProvider != null;
        this.rewardsLocalDataSourceProvider = rewardsLocalDataSourceProvider;
        assert conciergeCacheProvider != null;
        this.conciergeCacheProvider = conciergeCacheProvider;
    }

    @Override
    public RewardsRepository get() {

        // Arguments follow the repository constructor's order. Swapping the two data-source
        // providers would still compile, but the repository would then call the local source,
        // whose methods return null, and fail when chaining doOnNext.
        return new RewardsRepository(
                contextProvider.get(), rewardsRemoteDataSourceProvider.get(), rewardsLocalDataSourceProvider.get(), conciergeCacheProvider.get());
    }

    /**
     * Creates a factory for {@link RewardsRepository}.
     *
     * @param contextProvider   Another provider I need.
     * @param rewardsRemoteDataSourceProvider   Another provider I need.
     * @param rewardsLocalDataSourceProvider    Another provider I need.
     * @param conciergeCacheProvider                  Another provider I need.
     * @return a Factory that creates {@link RewardsRepository} objects.
     */
    public static Factory<RewardsRepository> create(Provider<Context> contextProvider,
                                                    Provider<RewardsDataSource> rewardsRemoteDataSourceProvider,
                                                    Provider<RewardsDataSource> rewardsLocalDataSourceProvider,
                                                    Provider<IConciergeCache> conciergeCacheProvider) {
        // Equivalent to the constructor; it exists so generated component code can obtain the
        // factory through a static call.
        return new RewardsRepository_Factory(
                contextProvider, rewardsRemoteDataSourceProvider, rewardsLocalDataSourceProvider, conciergeCacheProvider);
    }


}
