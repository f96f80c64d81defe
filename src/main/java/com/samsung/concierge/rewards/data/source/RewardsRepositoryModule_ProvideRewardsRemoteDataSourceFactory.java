/*
 * Dagger factory that yields the remote data source, typed as RewardsDataSource. Each get call
 * takes a RewardsRemoteDataSource from its provider, hands it to the module's provide method, and
 * rejects a null result. The static create method is equivalent to calling the constructor.
 */
package com.samsung.concierge.rewards.data.source;

import com.samsung.concierge.rewards.data.source.remote.RewardsRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RewardsRepositoryModule_ProvideRewardsRemoteDataSourceFactory implements Factory<RewardsDataSource> {

    private final RewardsRepositoryModule module;
    private final Provider<RewardsRemoteDataSource> rewardsRemoteDataSourceProvider;

    public RewardsRepositoryModule_ProvideRewardsRemoteDataSourceFactory(RewardsRepositoryModule module,
                                                                               Provider<RewardsRemoteDataSource> rewardsRemoteDataSourceProvider) {
        // These asserts check anything only when JVM assertions are enabled. Without them, a null
        // argument is stored and surfaces as an exception in get.
        assert module != null;
        this.module = module;
        assert rewardsRemoteDataSourceProvider != null;
        this.rewardsRemoteDataSourceProvider = rewardsRemoteDataSourceProvider;
    }

    @Override
    public RewardsDataSource get() {

        // A fresh value is requested from the provider on each call. A null return from the module
        // raises a NullPointerException carrying this message.
        return Preconditions.checkNotNull(
                module.provideRewardsRemoteDataSource(rewardsRemoteDataSourceProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Creates a factory for the {@link RewardsDataSource} instance.
     *
     * @param module                      The module class used to create the provider.
     * @param rewardsRemoteDataSourceProvider     Another provider I need.
     * @return a Factory that creates {@link RewardsDataSource} objects.
     */
    public static Factory<RewardsDataSource> create(RewardsRepositoryModule module,
                                                    Provider<RewardsRemoteDataSource> rewardsRemoteDataSourceProvider) {
        return new RewardsRepositoryModule_ProvideRewardsRemoteDataSourceFactory(module, rewardsRemoteDataSourceProvider);
    }

}
