/*
 * Binds the concrete remote and local data sources to the LocateUsDataSource interface by
 * returning each argument unchanged. The two bindings differ only in which implementation they
 * pass through.
 */
package com.samsung.concierge.locateus.data.source;

import com.samsung.concierge.locateus.data.source.local.LocateUsLocalDataSource;
import com.samsung.concierge.locateus.data.source.remote.LocateUsRemoteDataSource;

public class LocateUsRepositoryModule {

    LocateUsDataSource provideLocateUsRemoteDataSource(LocateUsRemoteDataSource locateUsRemoteDataSource){
        return locateUsRemoteDataSource;
    }

    LocateUsDataSource provideLocateUsLocalDataSource(LocateUsLocalDataSource locateUsLocalDataSource){
        return locateUsLocalDataSource;
    }
}
