/*
 * Dagger factory for SubscriptionThread: create returns one shared stateless factory, and each get
 * call builds a new SubscriptionThread.
 */
package com.samsung.concierge.diagnostic.executor;

import dagger.internal.Factory;

public final class SubscriptionThread_Factory implements Factory<SubscriptionThread> {
    @Override
    public SubscriptionThread get() {
        return new SubscriptionThread();
    }

    public static Factory<SubscriptionThread> create() {
        return INSTANCE;
    }

    private static final SubscriptionThread_Factory INSTANCE = new SubscriptionThread_Factory();
}
