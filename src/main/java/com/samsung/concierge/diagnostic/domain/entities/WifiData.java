/*
 * Describes Wi-Fi state as a status code and a list of nearby scan results, plus the network's
 * SSID and a signal level when a connection is given.
 */
package com.samsung.concierge.diagnostic.domain.entities;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.List;

public class WifiData {

    private int mStatus;
    private String mNetwork;
    private List<ScanResult> mHotspotList;
    private int mSignalLevel;

    /**
     * Without connection info the network name stays null and the signal level stays 0, which is
     * also the lowest level the other constructor can produce.
     */
    public WifiData(int status, List<ScanResult> hotspots) {
        mStatus = status;
        mHotspotList = hotspots;
    }

    public WifiData(int status, WifiInfo connectedNetwork, List<ScanResult> hotspots) {
        mStatus = status;
        mNetwork = connectedNetwork.getSSID();
        // RSSI is mapped onto four levels, 0 (no signal) to 3 (strong), the levels that
        // WifiDataUtil and the Wi-Fi screen show.
        mSignalLevel = WifiManager.calculateSignalLevel(connectedNetwork.getRssi(), 4);
        mHotspotList = hotspots;
    }

    public int getStatus() {
        return mStatus;
    }

    public String getNetwork() {
        return mNetwork;
    }

    public int getSignalLevel() {
        return mSignalLevel;
    }
}
