/*
 * Binds HomeRemoteDataSource as the HomeDataSource by returning the given instance unchanged.
 */
package com.samsung.concierge.home.data.datasource;

import com.samsung.concierge.home.data.datasource.remote.HomeRemoteDataSource;

public class HomeRepositoryModule {
    HomeDataSource provideHomeRemoteDataSource(HomeRemoteDataSource homeRemoteDataSource) {
        return homeRemoteDataSource;
    }
}
