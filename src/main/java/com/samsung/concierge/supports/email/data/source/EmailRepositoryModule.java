/*
 * Binds the concrete remote source to the EmailDataSource interface and returns it unchanged.
 */
package com.samsung.concierge.supports.email.data.source;

public class EmailRepositoryModule {

    EmailDataSource provideEmailRemoteDataSource(EmailRemoteDataSource emailRemoteDataSource) {
        return emailRemoteDataSource;
    }
}
