package com.samsung.concierge.diagnostic.domain.entities;

/**
 * Connection state is fixed at construction and read only through isConnected.
 */
public class HeadphoneData {

    private boolean mConnected;

    /**
     * Data object for Headphones
     * @param connected True if Headphones are plugged in
     */
    public HeadphoneData(boolean connected) {
        this.mConnected = connected;
    }

    public boolean isConnected() {
        return mConnected;
    }
}
