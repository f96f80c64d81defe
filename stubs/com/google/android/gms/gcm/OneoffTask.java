/*
 * Play services may run a one-off task at any time inside its window. Here it runs only at the
 * window start, and the window end is stored but never used for timing.
 */
package com.google.android.gms.gcm;

/**
 * Stand-in for play-services-gcm's OneoffTask (library not served): runs once, at the start of
 * its execution window.
 */
public class OneoffTask extends Task {

    private final long mWindowStart;
    private final long mWindowEnd;

    OneoffTask(Builder builder) {
        super(builder);
        mWindowStart = builder.windowStart;
        mWindowEnd = builder.windowEnd;
    }

    public long getWindowStart() {
        return mWindowStart;
    }

    public long getWindowEnd() {
        return mWindowEnd;
    }

    @Override
    long firstDelayMillis() {
        return mWindowStart * 1000;
    }

    @Override
    long periodMillis() {
        return 0;
    }

    public static class Builder extends Task.Builder<Builder> {
        long windowStart;
        long windowEnd;

        /** Seconds from now. */
        public Builder setExecutionWindow(long windowStartDelaySeconds, long windowEndDelaySeconds) {
            windowStart = windowStartDelaySeconds;
            windowEnd = windowEndDelaySeconds;
            return this;
        }

        @Override
        public OneoffTask build() {
            return new OneoffTask(this);
        }
    }
}
