/*
 * Binds ITracker to the concrete Tracker by returning the injected instance unchanged.
 */
package com.samsung.concierge.di;

import com.samsung.concierge.metrics.ITracker;
import com.samsung.concierge.metrics.Tracker;

public class TrackerModule {
    public ITracker providesTracker(Tracker tracker) { return tracker; }
}
