/*
 * Event object holding one AppFlow.AppState given to its constructor; there is no setter, so
 * receivers can only read it.
 */
package com.samsung.concierge.events;

import com.samsung.concierge.AppFlow;

public class BootstrapAppStateEvent {

    private AppFlow.AppState appState;

    public BootstrapAppStateEvent(AppFlow.AppState appState) {
        this.appState = appState;
    }

    public AppFlow.AppState getAppState() {
        return appState;
    }

}
