/*
 * Reports Wi-Fi state as a one-item RxJava Observable of WifiData, using WifiManager and
 * ConnectivityManager. A connected Wi-Fi network yields status 2 with its WifiInfo. An enabled but
 * unconnected radio yields status 0 with scan results, or 3 when the list is empty, and a disabled
 * radio yields 1. Results with status 2 and 0 are cached in static fields alongside the hasPassed
 * and isNormal flags, so later subscriptions replay them without querying the system. Constructing
 * a new instance clears both flags.
 */
package com.samsung.concierge.diagnostic.data.repository.datasource;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.samsung.concierge.diagnostic.domain.entities.WifiData;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class AndroidWifiDatasource {
    private static final String LOG_TAG = AndroidWifiDatasource.class.getSimpleName();
    /**
     * Static caches are shared by every instance and set during a subscription. The constructor
     * clears the flags but leaves the cached values in place.
     */
    public static WifiInfo wifiInfo;
    public static boolean hasPassed;
    public static boolean isNormal;
    public static List<ScanResult> scanResult;
    private final Context mContext;

    public AndroidWifiDatasource(Context context) {
        mContext = context;
        hasPassed = false;
        isNormal = false;
    }

    public Observable<WifiData> getAndroidWifiData() {
        Log.d(LOG_TAG, "Collecting wifi information");
        return Observable.create(new Observable.OnSubscribe<WifiData>() {

            @Override
            public void call(final Subscriber<? super WifiData> subscriber) {
                final WifiManager wm;
                final ConnectivityManager cm;
                final NetworkInfo activeNetwork;

                Log.d(LOG_TAG, "Called subscriber...");

                // hasPassed is checked first, so a cached connection takes precedence over cached
                // scan results when both flags are set.
                if (hasPassed) {
                    returnResult(new WifiData(2, wifiInfo, null),
                            subscriber);
                } else if (isNormal) {
                    returnResult(new WifiData(0, scanResult), subscriber);
                } else {
                    wm = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
                    cm = (ConnectivityManager) mContext.getSystemService(
                            Context.CONNECTIVITY_SERVICE);
                    // Uses the Wi-Fi-specific NetworkInfo, so another active network such as
                    // mobile data does not count as connected.
                    activeNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

                    if (wm.isWifiEnabled()) {
                        if (activeNetwork.isConnected()) {
                            hasPassed = true;
                            wifiInfo = wm.getConnectionInfo();
                            returnResult(
                                    new WifiData(2, wifiInfo, null),
                                    subscriber);
                        } else {
                            // startScan only requests a scan. getScanResults returns the results
                            // the system already holds, which may predate this request.
                            wm.startScan();
                            scanResult = wm.getScanResults();
                            if (scanResult.isEmpty()) {
                                returnResult(new WifiData(3, null), subscriber);
                            } else {
                                // Only a non-empty list is cached. An empty one returns status 3,
                                // and the next subscription queries again.
                                isNormal = true;
                                returnResult(new WifiData(0, scanResult),
                                        subscriber);
                            }
                        }
                    } else {
                        returnResult(new WifiData(1, null), subscriber);
                    }
                }
            }
        });
    }

    /**
     * Emits one item and completes. Every branch of call invokes it once.
     */
    public void returnResult(WifiData result, Subscriber<? super WifiData> subscriber) {
        subscriber.onNext(result);
        subscriber.onCompleted();
    }
}
