/*
 * Performs the same timed Bluetooth discovery as AndroidBluetoothDatasource and emits one
 * BluetoothData per subscription, but keeps no device state of its own. It reads and replaces
 * AndroidBluetoothDatasource.mDeviceList and checks that class's hasPassed flag. A subscription
 * either replays the shared map with status 4, or reports status 1 or 3 from the feature, adapter
 * and enabled checks. Otherwise it starts discovery, collects ACTION_FOUND broadcasts into the
 * shared map and lets a Timer task emit status 4 or 5 after 7 seconds. Unlike the other class, its
 * constructor does not reset hasPassed and its scans never set it.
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

public class AndroidBluetoothDetailDatasource {
    private static final String LOG_TAG = AndroidBluetoothDetailDatasource.class.getSimpleName();
    private final Context mContext;
    private Timer timer;
    /**
     * Receiver of this instance's latest scan. It is unregistered by that scan's timer task or at
     * the start of the next subscription.
     */
    private BroadcastReceiver mReceiver = null;

    public AndroidBluetoothDetailDatasource(Context context) {
        mContext = context;
    }

    public Observable<BluetoothData> getAndroidBluetoothData() {
        return Observable.create(new Observable.OnSubscribe<BluetoothData>() {
            @Override
            public void call(final Subscriber<? super BluetoothData> subscriber) {
                final BluetoothAdapter adapter;

                // Device list and passed state are shared with AndroidBluetoothDatasource
                if (AndroidBluetoothDatasource.hasPassed) {
                    // Replays the map from the other class's successful scan without starting
                    // discovery. This path is reached only after AndroidBluetoothDatasource has
                    // set hasPassed.
                    returnResult(new BluetoothData(4, AndroidBluetoothDatasource.mDeviceList),
                            subscriber);
                } else {
                    // Replacing the shared map also changes what AndroidBluetoothDatasource holds.
                    // This happens on the status 1 and 3 paths that follow as well.
                    AndroidBluetoothDatasource.mDeviceList = new LinkedHashMap<>();
                    // Check for bluetooth support
                    boolean blueSupport = mContext.getPackageManager()
                            .hasSystemFeature(PackageManager.FEATURE_BLUETOOTH);

                    try {
                        // Drops a receiver left registered by an earlier subscription of this
                        // instance. The IllegalArgumentException Android throws for an
                        // unregistered receiver is ignored.
                        mContext.unregisterReceiver(mReceiver);
                    } catch (IllegalArgumentException e) {

                    }

                    if (blueSupport) {
                        // Check for bluetooth adapter, if not available, return not support
                        adapter = BluetoothAdapter.getDefaultAdapter();
                        if (adapter == null) {
                            // A device that declares the Bluetooth feature but has no default
                            // adapter reports status 1, the same as one without the feature.
                            returnResult(new BluetoothData(1, null), subscriber);
                        } else {

                            // Check for turned on bluetooth, if off, return bluetooth turned off
                            // status
                            if (adapter.isEnabled()) {
                                // Adapter enabled, discovering now!
                                if (adapter.isDiscovering()) {
                                    // An ongoing discovery is cancelled so startDiscovery begins a
                                    // fresh one.
                                    adapter.cancelDiscovery();
                                }
                                Log.d(LOG_TAG, "Start discovering...");
                                adapter.startDiscovery();

                                // Found devices are keyed by address, so a repeated broadcast for
                                // the same device overwrites its entry rather than adding one, and
                                // insertion order is kept.
                                mReceiver = new BroadcastReceiver() {
                                    @Override
                                    public void onReceive(Context context, Intent intent) {
                                        BluetoothDevice device;
                                        Log.d(LOG_TAG, "Received action...");
                                        String action = intent.getAction();
                                        if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                                            device = intent.getParcelableExtra(
                                                    BluetoothDevice.EXTRA_DEVICE);
                                            AndroidBluetoothDatasource.mDeviceList.put(
                                                    device.getAddress(), device.getName());

                                            Log.d(LOG_TAG, "Total number of devices found: "
                                                    + String.valueOf(
                                                            AndroidBluetoothDatasource.mDeviceList.size())
                                                    + "\n"
                                                    + device.getAddress() + " "
                                                    + device.getName());
                                        }
                                    }
                                };
                                Log.d(LOG_TAG, "Added bluetooth receiver...");
                                IntentFilter filter = new IntentFilter(
                                        BluetoothDevice.ACTION_FOUND);
                                // Captured before registration so the timer task unregisters
                                // exactly this receiver, even if a later subscription replaces
                                // mReceiver.
                                final BroadcastReceiver receiver = mReceiver;
                                mContext.registerReceiver(mReceiver, filter);

                                // Check for discovered devices, if so, return discovered state
                                // Otherwise, return not discovered state
                                final Timer taskTimer = new Timer();
                                timer = taskTimer;
                                // Runs once after 7000 ms on the Timer's thread. It stops
                                // discovery if still running and emits a result built from
                                // whatever the shared map holds at that moment.
                                taskTimer.schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        Log.d(LOG_TAG, "Run handler");
                                        try {
                                            mContext.unregisterReceiver(receiver);
                                        } catch (IllegalArgumentException e) {

                                        }
                                        if (adapter.isDiscovering()) {
                                            adapter.cancelDiscovery();
                                        }
                                        // Cancelling ends the Timer thread, since this is its only
                                        // task.
                                        taskTimer.cancel();
                                        taskTimer.purge();
                                        if (AndroidBluetoothDatasource.mDeviceList.isEmpty()) {
                                            Log.d(LOG_TAG, "Returned result: empty");
                                            BluetoothData data = new BluetoothData(
                                                    5, AndroidBluetoothDatasource.mDeviceList);
                                            returnResult(data, subscriber);
                                        } else {
                                            Log.d(LOG_TAG,
                                                    "Returned result: some devices were found");
                                            // Status 4 here does not set hasPassed, so the next
                                            // subscription to either class scans again unless
                                            // AndroidBluetoothDatasource has set it.
                                            BluetoothData data = new BluetoothData(
                                                    4, AndroidBluetoothDatasource.mDeviceList);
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

            // Emits one item and then completes. Each branch of call reaches this once, directly
            // or from the timer task.
            public void returnResult(BluetoothData result,
                    Subscriber<? super BluetoothData> subscriber) {
                Log.d(LOG_TAG, "onNext..." + subscriber.toString());
                subscriber.onNext(result);
                subscriber.onCompleted();
            }
        });
    }
}
