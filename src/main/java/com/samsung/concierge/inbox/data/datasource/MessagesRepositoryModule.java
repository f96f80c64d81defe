/*
 * Binds the concrete local and remote stores to the MessagesDataSource interface by returning each
 * argument unchanged, so the repository can take either store through the same type.
 */
package com.samsung.concierge.inbox.data.datasource;

import com.samsung.concierge.inbox.data.datasource.local.MessagesLocalDataSource;
import com.samsung.concierge.inbox.data.datasource.remote.MessagesRemoteDataSource;

public class MessagesRepositoryModule {

    public MessagesDataSource provideMessagesLocalDataSource(MessagesLocalDataSource messagesLocalDataSource) {
        return messagesLocalDataSource;
    }

    public MessagesDataSource provideMessagesRemoteDataSource(MessagesRemoteDataSource messagesRemoteDataSource) {
        return messagesRemoteDataSource;
    }
}
