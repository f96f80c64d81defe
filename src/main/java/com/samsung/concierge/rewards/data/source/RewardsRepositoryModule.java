/*
 * Binds the concrete remote and local data sources to the RewardsDataSource interface by returning
 * each argument unchanged. The generated provide-factories call these methods.
 */
package com.samsung.concierge.rewards.data.source;

import com.samsung.concierge.rewards.data.source.local.RewardsLocalDataSource;
import com.samsung.concierge.rewards.data.source.remote.RewardsRemoteDataSource;

public class RewardsRepositoryModule {
    RewardsDataSource provideRewardsRemoteDataSource(RewardsRemoteDataSource rewardsRemoteDataSource) {
        return rewardsRemoteDataSource;
    }

    RewardsDataSource provideRewardsLocalDataSource(RewardsLocalDataSource rewardsLocalDataSource) {
        return rewardsLocalDataSource;
    }
}
