/*
 * Event object holding one AppFlow.InitState given to its constructor; there is no setter, so
 * receivers can only read the value.
 */
package com.samsung.concierge.events;

import com.samsung.concierge.AppFlow;

public class BootstrapInitStateEvent {

    private AppFlow.InitState initState;

    public BootstrapInitStateEvent(AppFlow.InitState initState) {
        this.initState = initState;
    }

    public AppFlow.InitState getInitState() {
        return initState;
    }
}
