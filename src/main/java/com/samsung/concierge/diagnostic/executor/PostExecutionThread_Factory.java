/*
 * Dagger factory for PostExecutionThread: create returns one shared stateless factory, and each
 * get call builds a new PostExecutionThread.
 */
package com.samsung.concierge.diagnostic.executor;

import dagger.internal.Factory;

public final class PostExecutionThread_Factory implements Factory<PostExecutionThread> {
    @Override
    public PostExecutionThread get() {
        return new PostExecutionThread();
    }

    public static Factory<PostExecutionThread> create() {
        return INSTANCE;
    }

    private static final PostExecutionThread_Factory INSTANCE = new PostExecutionThread_Factory();

}
