/*
 * Most conditions are only stored here. Pending tasks live in GcmNetworkManager's in-memory
 * handler queue, so a persisted task does not survive a reboot as it does in play services, and
 * charging is never checked.
 */
package com.google.android.gms.gcm;

import android.os.Bundle;

/**
 * Stand-in for play-services-gcm's Task (library not served): what to run (service and tag) and
 * its conditions.
 */
public abstract class Task {

    public static final int NETWORK_STATE_CONNECTED = 0;
    /**
     * GcmNetworkManager here treats an unmetered requirement like a connected one, checking only
     * that some network is connected. Play services waits for an unmetered network.
     */
    public static final int NETWORK_STATE_UNMETERED = 1;
    public static final int NETWORK_STATE_ANY = 2;

    private final String mServiceName;
    private final String mTag;
    private final boolean mUpdateCurrent;
    private final boolean mPersisted;
    private final int mRequiredNetwork;
    private final boolean mRequiresCharging;
    private final Bundle mExtras;

    Task(Builder<?> builder) {
        if (builder.serviceName == null || builder.tag == null) {
            throw new IllegalArgumentException("A task needs a service and a tag");
        }
        mServiceName = builder.serviceName;
        mTag = builder.tag;
        mUpdateCurrent = builder.updateCurrent;
        mPersisted = builder.persisted;
        mRequiredNetwork = builder.requiredNetwork;
        mRequiresCharging = builder.requiresCharging;
        mExtras = builder.extras;
    }

    public String getServiceName() {
        return mServiceName;
    }

    public String getTag() {
        return mTag;
    }

    public boolean isUpdateCurrent() {
        return mUpdateCurrent;
    }

    public boolean isPersisted() {
        return mPersisted;
    }

    public int getRequiredNetwork() {
        return mRequiredNetwork;
    }

    public boolean getRequiresCharging() {
        return mRequiresCharging;
    }

    public Bundle getExtras() {
        return mExtras;
    }

    /** Milliseconds from scheduling to the first run. */
    abstract long firstDelayMillis();

    /** Milliseconds between runs, or 0 for a task that runs once. */
    abstract long periodMillis();

    @SuppressWarnings("unchecked")
    public abstract static class Builder<B extends Builder<B>> {
        String serviceName;
        String tag;
        boolean updateCurrent;
        boolean persisted;
        int requiredNetwork = NETWORK_STATE_CONNECTED;
        boolean requiresCharging;
        Bundle extras;

        public B setService(Class<? extends GcmTaskService> service) {
            serviceName = service.getName();
            return (B) this;
        }

        public B setTag(String tag) {
            this.tag = tag;
            return (B) this;
        }

        public B setUpdateCurrent(boolean updateCurrent) {
            this.updateCurrent = updateCurrent;
            return (B) this;
        }

        public B setPersisted(boolean persisted) {
            this.persisted = persisted;
            return (B) this;
        }

        public B setRequiredNetwork(int requiredNetwork) {
            this.requiredNetwork = requiredNetwork;
            return (B) this;
        }

        public B setRequiresCharging(boolean requiresCharging) {
            this.requiresCharging = requiresCharging;
            return (B) this;
        }

        public B setExtras(Bundle extras) {
            this.extras = extras;
            return (B) this;
        }

        public abstract Task build();
    }
}
