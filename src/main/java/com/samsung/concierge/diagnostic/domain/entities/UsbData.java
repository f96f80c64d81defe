package com.samsung.concierge.diagnostic.domain.entities;

/**
 * Holds only connection state, which cannot change after construction.
 */
public class UsbData {

    private boolean mConnected;

    /**
     * Data object for USB information
     * @param connected True if USB is connected
     */
    public UsbData(boolean connected) {
        this.mConnected = connected;
    }

    public boolean isConnected() {
        return mConnected;
    }
}
