/*
 * Runs a timed Bluetooth discovery inside an RxJava Observable and emits one BluetoothData per
 * subscription. Subscribing checks the Bluetooth feature, the default adapter and whether it is
 * enabled, then starts discovery. A BroadcastReceiver collects found devices into a static map,
 * and a Timer task stops the scan after 7 seconds, unregisters the receiver and emits the result.
 * The static map and the static hasPassed flag outlive instances and are also read and written by
 * AndroidBluetoothDetailDatasource. Constructing this class resets hasPassed, which forces the
 * next subscription to scan again.
 */
package com.samsung.concierge.diagnostic.data.repository.datasource;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.util.Log;

import com.samsung.concierge.diagnostic.domain.entities.BluetoothData;

import java.util.LinkedHashMap;
import java.util.Timer;
import java.util.TimerTask;

import rx.Observable;
import rx.Subscriber;

/**
 * Runs one Bluetooth discovery and reports a BluetoothData status: 1 no Bluetooth, 3 Bluetooth off,
 * 4 devices found, 5 nothing found.
 */
public class AndroidBluetoothDatasource {
    private static final String LOG_TAG = AndroidBluetoothDatasource.class.getSimpleName();
    /**
     * Maps device address to name for the latest scan. It is static so results outlive this
     * instance and are shared with the detail datasource.
     */
    public static LinkedHashMap<String, String> mDeviceList;
    /**
     * Set only when a scan ends with at least one device. While it is true, subscriptions skip
     * scanning and replay status 4 with mDeviceList.
     */
    public static boolean hasPassed;
    private final Context mContext;
    private Timer timer;
    /**
     * Receiver of this instance's most recent scan, kept so the next subscription can unregister
     * it before starting another.
     */
    private BroadcastReceiver mReceiver = null;

    public AndroidBluetoothDatasource(Context context) {
        mContext = context;
        hasPassed = false;
    }

    public Observable<BluetoothData> getAndroidBluetoothData() {
        return Observable.create(new Observable.OnSubscribe<BluetoothData>() {
            @Override
            public void call(final Subscriber<? super BluetoothData> subscriber) {
                final BluetoothAdapter adapter;

                // Cached path: no discovery runs, and the same map from the successful scan is
                // emitted again, so it is not refreshed until a new instance resets hasPassed.
                if (hasPassed) {
                    returnResult(new BluetoothData(4, mDeviceList), subscriber);
                } else {
                    // The shared map is cleared even on the paths that then end with status 1 or
                    // 3.
                    mDeviceList = new LinkedHashMap<>();
                    // Check for bluetooth support
                    boolean blueSupport = mContext.getPackageManager()
                            .hasSystemFeature(PackageManager.FEATURE_BLUETOOTH);

                    try {
                        // Removes a receiver left registered by an earlier subscription of this
                        // instance. Android throws IllegalArgumentException for a receiver that is
                        // not registered, and that is ignored here.
                        mContext.unregisterReceiver(mReceiver);
                    } catch (IllegalArgumentException e) {

                    }

                    // Without the system feature the result is status 1 at once, the same status
                    // as a missing default adapter.
                    if (blueSupport) {
                        // Check for bluetooth adapter, if not available, return not support
                        adapter = BluetoothAdapter.getDefaultAdapter();
                        if (adapter == null) {
                            returnResult(new BluetoothData(1, null), subscriber);
                        } else {

                            // Check for turned on bluetooth, if off, return bluetooth turned off
                            // status
                            if (adapter.isEnabled()) {
                                // Adapter enabled, discovering now!
                                if (adapter.isDiscovering()) {
                                    // Stops a discovery already in progress so that startDiscovery
                                    // begins a fresh one.
                                    adapter.cancelDiscovery();
                                }
                                Log.d(LOG_TAG, "Start discovering...");
                                adapter.startDiscovery();

                                // Each ACTION_FOUND broadcast puts the device under its address,
                                // so a device reported twice overwrites its entry and the map size
                                // counts distinct addresses. For example, broadcasts for A, B, A
                                // leave two entries, A then B, because LinkedHashMap keeps the
                                // order of first insertion.
                                mReceiver = new BroadcastReceiver() {
                                    @Override
                                    public void onReceive(Context context, Intent intent) {
                                        BluetoothDevice device;
                                        Log.d(LOG_TAG, "Received action...");
                                        String action = intent.getAction();
                                        if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                                            device = intent.getParcelableExtra(
                                                    BluetoothDevice.EXTRA_DEVICE);
                                            mDeviceList.put(device.getAddress(), device.getName());

                                            Log.d(LOG_TAG, "Total number of devices found: "
                                                    + String.valueOf(mDeviceList.size()) + "\n"
                                                    + device.getAddress() + " "
                                                    + device.getName());
                                        }
                                    }
                                };
                                Log.d(LOG_TAG, "Added bluetooth receiver...");
                                IntentFilter filter = new IntentFilter(
                                        BluetoothDevice.ACTION_FOUND);
                                mContext.registerReceiver(mReceiver, filter);
                                // The timer task captures this local copy, so it unregisters this
                                // scan's receiver even if a later subscription replaces mReceiver.
                                final BroadcastReceiver scanReceiver = mReceiver;

                                // Check for discovered devices, if so, return discovered state
                                // Otherwise, return not discovered state
                                final Timer scanTimer = new Timer();
                                timer = scanTimer;
                                // Fires once after 7000 ms on the Timer's own thread, so the
                                // result is emitted off the subscribing thread. Discovery may
                                // still be running at that point and is cancelled here.
                                scanTimer.schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        Log.d(LOG_TAG, "Run handler");
                                        try {
                                            mContext.unregisterReceiver(scanReceiver);
                                        } catch (IllegalArgumentException e) {

                                        }
                                        if (adapter.isDiscovering()) {
                                            adapter.cancelDiscovery();
                                        }
                                        // Cancelling ends the Timer's background thread, since
                                        // this single task is its only job.
                                        scanTimer.cancel();
                                        scanTimer.purge();
                                        if (mDeviceList.isEmpty()) {
                                            Log.d(LOG_TAG, "Returned result: empty");
                                            BluetoothData data = new BluetoothData(
                                                    5, mDeviceList);
                                            returnResult(data, subscriber);
                                        } else {
                                            Log.d(LOG_TAG,
                                                    "Returned result: some devices were found");
                                            // Only a non-empty result sets hasPassed. An empty
                                            // result leaves it false, so the next subscription
                                            // scans again.
                                            hasPassed = true;
                                            BluetoothData data = new BluetoothData(
                                                    4, mDeviceList);
                                            returnResult(data, subscriber);
                                        }
                                    }
                                }, 7000);
                            } else {
                                returnResult(new BluetoothData(3, null), subscriber);
                            }
                        }
                    } else {
                        returnResult(new BluetoothData(1, null), subscriber);
                    }
                }
            }

            // Emits one item and then completes. Each branch of call reaches this once, either
            // directly or from the timer task.
            public void returnResult(BluetoothData result,
                    Subscriber<? super BluetoothData> subscriber) {
                Log.d(LOG_TAG, "onNext..." + subscriber.toString());
                subscriber.onNext(result);
                subscriber.onCompleted();
            }
        });
    }
}
