/*
 * Play services runs a periodic task within the last flex seconds of each period. Here flex is
 * stored but never used, and every run, the first included, comes a full period after the one
 * before.
 */
package com.google.android.gms.gcm;

/**
 * Stand-in for play-services-gcm's PeriodicTask (library not served): runs once every period
 * (seconds) until cancelled.
 */
public class PeriodicTask extends Task {

    private final long mPeriod;
    private final long mFlex;

    PeriodicTask(Builder builder) {
        super(builder);
        if (builder.period <= 0) {
            throw new IllegalArgumentException("A periodic task needs a period");
        }
        mPeriod = builder.period;
        mFlex = builder.flex;
    }

    public long getPeriod() {
        return mPeriod;
    }

    public long getFlex() {
        return mFlex;
    }

    @Override
    long firstDelayMillis() {
        return mPeriod * 1000;
    }

    @Override
    long periodMillis() {
        return mPeriod * 1000;
    }

    public static class Builder extends Task.Builder<Builder> {
        long period;
        long flex;

        public Builder setPeriod(long periodSeconds) {
            period = periodSeconds;
            return this;
        }

        public Builder setFlex(long flexSeconds) {
            flex = flexSeconds;
            return this;
        }

        @Override
        public PeriodicTask build() {
            return new PeriodicTask(this);
        }
    }
}
