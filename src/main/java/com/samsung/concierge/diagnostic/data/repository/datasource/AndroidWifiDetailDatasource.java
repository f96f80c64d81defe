/*
 * Runs a one-shot Wi-Fi check through an RxJava Observable that emits one WifiData and then
 * completes. The result depends on static flags and values held on AndroidWifiDatasource. Once a
 * connection has been seen, or a non-empty scan has been stored, later subscriptions reuse that
 * state instead of querying the system again. Otherwise the subscriber reads WifiManager and
 * ConnectivityManager. It then reports the current connection, waits briefly on the main thread
 * for a supplicant connection change, or falls back to scan results.
 */
package com.samsung.concierge.diagnostic.data.repository.datasource;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.samsung.concierge.diagnostic.domain.entities.WifiData;

import rx.Observable;
import rx.Subscriber;

public class AndroidWifiDetailDatasource {
    private static final String LOG_TAG = AndroidWifiDetailDatasource.class.getSimpleName();
    private final Context mContext;

    private BroadcastReceiver mReceiver = null;
    private CountDownTimer mTimer = null;

    public AndroidWifiDetailDatasource(Context context) {
        this.mContext = context;
    }

    /**
     * Nothing runs until subscription; the work happens on whichever thread subscribes, and each
     * subscription repeats the checks below.
     */
    public Observable<WifiData> getAndroidWifiData() {

        Log.d(LOG_TAG, "Collecting wifi information");
        return Observable.create(new Observable.OnSubscribe<WifiData>() {
            @Override
            public void call(final Subscriber<? super WifiData> subscriber) {
                Log.d(LOG_TAG, "Called subscriber...");
                // A prior success is checked before a stored scan list, so once hasPassed is set
                // this subscription reports code 2 with the saved WifiInfo without touching the
                // system services.
                if (AndroidWifiDatasource.hasPassed) {
                    returnResult(new WifiData(2, AndroidWifiDatasource.wifiInfo, null), subscriber);
                } else if (AndroidWifiDatasource.isNormal) {
                    //Show List of WiFis access points
                    returnResult(new WifiData(0, AndroidWifiDatasource.scanResult), subscriber);
                } else {
                    //Get instance of Wifi Manager
                    final WifiManager wm = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
                    //Get instance of Connectivity Manager
                    NetworkInfo networkInfo = ((ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE))
                            .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    // With Wi-Fi turned off the result is code 1 below; only an enabled radio
                    // reaches the connection checks.
                    if (wm.isWifiEnabled()) {
                        // A fully connected network is recorded in the shared static state, so
                        // later subscriptions take the first branch.
                        if (networkInfo.isConnected()) {
                            AndroidWifiDatasource.hasPassed = true;
                            AndroidWifiDatasource.wifiInfo = wm.getConnectionInfo();
                            returnResult(new WifiData(2, AndroidWifiDatasource.wifiInfo, null), subscriber);
                        } else if (networkInfo.isConnectedOrConnecting()){
                            // The link is still coming up, so wait for a supplicant connection
                            // change broadcast. The timer below limits the wait.
                            // CountDownTimer needs a Looper, which the io thread lacks, so the
                            // receiver and the timer are set up together on the main thread.
                            new Handler(Looper.getMainLooper()).post(() -> {
                                // A one-element array lets the receiver, declared first, cancel
                                // the timer that is created after it. Both run on the main thread,
                                // so the receiver cannot be called before timer[0] is assigned.
                                final CountDownTimer[] timer = new CountDownTimer[1];
                                final BroadcastReceiver receiver = new BroadcastReceiver() {
                                    @Override
                                    public void onReceive(final Context context, final Intent intent) {
                                        timer[0].cancel();
                                        try {
                                            // Unregistering right away keeps a later broadcast
                                            // from emitting a second result; the catch covers a
                                            // receiver that is already gone.
                                            mContext.unregisterReceiver(this);
                                        } catch (IllegalArgumentException e) {
                                            e.printStackTrace();
                                        }
                                        AndroidWifiDatasource.hasPassed = true;
                                        AndroidWifiDatasource.wifiInfo = wm.getConnectionInfo();
                                        WifiData result = new WifiData(2, AndroidWifiDatasource.wifiInfo, null);
                                        returnResult(result, subscriber);
                                    }
                                };
                                IntentFilter intentFilter = new IntentFilter();
                                intentFilter.addAction(WifiManager.SUPPLICANT_CONNECTION_CHANGE_ACTION);
                                mContext.registerReceiver(receiver,
                                        intentFilter
                                );
                                // Waits 3000 ms with ticks every 500 ms. The ticks do nothing;
                                // only onFinish matters, and it reports code 3 if no broadcast
                                // came first.
                                timer[0] = new CountDownTimer(3000, 500) {
                                    @Override
                                    public void onTick(long l) {

                                    }

                                    @Override
                                    public void onFinish() {
                                        try {
                                            // Removing the receiver here means a broadcast after
                                            // the timeout cannot emit after the subscriber has
                                            // completed.
                                            mContext.unregisterReceiver(receiver);
                                        } catch (IllegalArgumentException e) {
                                            e.printStackTrace();
                                        }
                                        WifiData result = new WifiData(3, null);
                                        returnResult(result, subscriber);
                                    }
                                }.start();
                            });
                        } else {
                            //Start Scanning Wifi
                            wm.startScan();
                            // startScan only requests a scan, so getScanResults returns the
                            // results of the last completed scan, which can be stale or empty.
                            AndroidWifiDatasource.scanResult = wm.getScanResults();
                            // An empty list yields code 3 and leaves isNormal false, so the next
                            // subscription scans again.
                            if (AndroidWifiDatasource.scanResult.isEmpty()) {
                                returnResult(new WifiData(3, null), subscriber);
                            } else {
                                // Setting isNormal makes later subscriptions return this stored
                                // list directly.
                                AndroidWifiDatasource.isNormal = true;
                                //Show List of WiFis access points
                                returnResult(new WifiData(0, AndroidWifiDatasource.scanResult), subscriber);
                            }

                        }
                    } else {
                        returnResult(new WifiData(1, null), subscriber);
                    }
                }
            }

            // Every branch ends here, pairing onNext with onCompleted so subscribers see one value
            // per subscription.
            public void returnResult(WifiData result, Subscriber<? super WifiData> subscriber) {
                Log.d(LOG_TAG, "onNext...");
                subscriber.onNext(result);
                subscriber.onCompleted();
            }
        });
    }
}
