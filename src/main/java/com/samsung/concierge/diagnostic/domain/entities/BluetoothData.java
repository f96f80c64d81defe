/*
 * Pairs a Bluetooth status code with a map of devices whose insertion order the LinkedHashMap
 * keeps; the map reference is stored and returned as given.
 */
package com.samsung.concierge.diagnostic.domain.entities;

import java.util.LinkedHashMap;

public class BluetoothData {

    private int mStatus;
    private LinkedHashMap<String, String> mDeviceList;

    public BluetoothData(int status, LinkedHashMap<String, String> devices) {
        mStatus = status;
        mDeviceList = devices;
    }

    public int getStatus() {
        return mStatus;
    }

    public LinkedHashMap<String, String> getDeviceList() {
        return mDeviceList;
    }
}
