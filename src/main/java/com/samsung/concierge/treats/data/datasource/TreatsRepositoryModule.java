/*
 * Binds the remote and local classes to TreatsDataSource under the Remote and Local qualifiers, so
 * TreatsRepository's constructor can receive two implementations of the same interface.
 */
package com.samsung.concierge.treats.data.datasource;

import com.samsung.concierge.treats.data.datasource.local.TreatsLocalDataSource;
import com.samsung.concierge.treats.data.datasource.remote.TreatsRemoteDataSource;

import dagger.Module;
import dagger.Provides;

@Module
public class TreatsRepositoryModule {

    @Provides
    @Remote
    TreatsDataSource provideTreatsRemoteDataSource(TreatsRemoteDataSource remoteDataSource) {
        return remoteDataSource;
    }

    @Provides
    @Local
    TreatsDataSource provideTreatsLocalDataSource(TreatsLocalDataSource localDataSource) {
        return localDataSource;
    }
}
