/*
 * Binds the remote and local implementations to DevicesDataSource, plain IsRemote for remote and
 * IsRemote(false) for local, so injection sites choose one by annotation.
 */
package com.samsung.concierge.devices.data.datasouce;

import com.samsung.concierge.devices.data.datasouce.local.DevicesLocalDataSource;
import com.samsung.concierge.devices.data.datasouce.remote.DevicesRemoteDataSource;

import dagger.Module;
import dagger.Provides;

@Module
public class DevicesRepositoryModule {
    @Provides
    @IsRemote
    DevicesDataSource provideDevicesRemoteDataSource(DevicesRemoteDataSource remote) {
        return remote;
    }

    @Provides
    @IsRemote(false)
    DevicesDataSource provideDevicesLocalDataSource(DevicesLocalDataSource local) {
        return local;
    }
}
