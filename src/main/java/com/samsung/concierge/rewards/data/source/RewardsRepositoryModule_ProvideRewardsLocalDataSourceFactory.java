/*
 * Dagger factory that yields the local data source, typed as RewardsDataSource. Each get call
 * takes a RewardsLocalDataSource from the provider, passes it through the module's provide method,
 * and rejects a null result. The static create method builds the same factory as the constructor.
 */
package com.samsung.concierge.rewards.data.source;

import com.samsung.concierge.rewards.data.source.local.RewardsLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RewardsRepositoryModule_ProvideRewardsLocalDataSourceFactory implements Factory<RewardsDataSource> {

    private final RewardsRepositoryModule module;
    private final Provider<RewardsLocalDataSource> rewardsLocalDataSourceProvider;

    public RewardsRepositoryModule_ProvideRewardsLocalDataSourceFactory(RewardsRepositoryModule module,
                                                                        Provider<RewardsLocalDataSource> rewardsLocalDataSourceProvider) {
        // These asserts run only when JVM assertions are enabled. Otherwise a null argument is
        // stored and fails later, inside get.
        assert module != null;
        this.module = module;
        assert rewardsLocalDataSourceProvider != null;
        this.rewardsLocalDataSourceProvider = rewardsLocalDataSourceProvider;
    }

    @Override
    public RewardsDataSource get() {

        // checkNotNull throws a NullPointerException with this message if the module returns null.
        // The provider is asked again on every call, so whether instances are shared depends on
        // that provider.
        return Preconditions.checkNotNull(
                module.provideRewardsLocalDataSource(rewardsLocalDataSourceProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Creates a factory for the {@link RewardsDataSource} instance.
     *
     * @param module                      The module class used to create the provider.
     * @param rewardsLocalDataSourceProvider     Another provider I need.
     * @return a Factory that creates {@link RewardsDataSource} objects.
     */
    public static Factory<RewardsDataSource> create(RewardsRepositoryModule module,
                                                    Provider<RewardsLocalDataSource> rewardsLocalDataSourceProvider) {
        return new RewardsRepositoryModule_ProvideRewardsLocalDataSourceFactory(module, rewardsLocalDataSourceProvider);
    }


}
