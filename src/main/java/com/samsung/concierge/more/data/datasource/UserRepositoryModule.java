/*
 * Exposes the remote and local user sources as UserDataSource for injection; each method returns
 * its argument unchanged, adding no wrapping.
 */
package com.samsung.concierge.more.data.datasource;

import com.samsung.concierge.more.data.datasource.local.UserLocalDataSource;
import com.samsung.concierge.more.data.datasource.remote.UserRemoteDataSource;

public class UserRepositoryModule {

    UserDataSource proviceHomeRemoteDataSource(UserRemoteDataSource source) {
        return source;
    }

    UserDataSource proviceHomeLocalDataSource(UserLocalDataSource source) {
        return source;
    }
}
