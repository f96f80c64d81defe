/*
 * Drives the battery, wifi, bluetooth, USB and headphone use cases and forwards each outcome to a
 * single shared view. Each start method stores the view and executes its use case with a
 * subscriber tagged by a type code. onNext dispatches on the result's own diagnostic type, while
 * onError uses the tag to pick a fallback status. USB and headphone outcomes are merged into one
 * ports status through two pass flags, and each stop method calls unsubscribe on its own use case.
 */
package com.samsung.concierge.diagnostic.presentation.presenter;

import android.util.Log;

import com.samsung.concierge.diagnostic.DiagnosticContract;
import com.samsung.concierge.diagnostic.data.exception.SensorNotFoundException;
import com.samsung.concierge.diagnostic.domain.entities.BatteryData;
import com.samsung.concierge.diagnostic.domain.entities.BluetoothData;
import com.samsung.concierge.diagnostic.domain.entities.DiagnosticResult;
import com.samsung.concierge.diagnostic.domain.entities.WifiData;
import com.samsung.concierge.diagnostic.domain.interactors.IDiagnosticUseCase;
import com.samsung.concierge.diagnostic.domain.util.SensorUtil;

import java.util.Date;

import rx.Subscriber;

public class AutoPresenter {

    public static final String LOG_TAG = AutoPresenter.class.getSimpleName();
    private final IDiagnosticUseCase accelTest;
    private final IDiagnosticUseCase gyroTest;
    private final IDiagnosticUseCase bluetoothTest;
    private final IDiagnosticUseCase wifiTest;
    private final IDiagnosticUseCase batteryTest;
    private final IDiagnosticUseCase usbTest;
    private final IDiagnosticUseCase headphoneTest;
    /**
     * Every subscriber shares this field and each start call overwrites it, so all running tests
     * report to the view passed most recently.
     */
    private DiagnosticContract.View view;
    /**
     * Latest USB and headphone outcomes. Both start false and are combined so that the ports
     * status shows true only when both passed.
     */
    private boolean isUsbPass = false;
    private boolean isHeadphonePass = false;

    /**
     * The parameter order differs from the field order. The factory's get passes providers in
     * exactly this order, so the two must change together.
     */
    public AutoPresenter(IDiagnosticUseCase accelTest, IDiagnosticUseCase gyroTest, IDiagnosticUseCase batteryTest, IDiagnosticUseCase headphoneTest,IDiagnosticUseCase usbTest, IDiagnosticUseCase bluetoothTest, IDiagnosticUseCase wifiTest) {
        this.accelTest = accelTest;
        this.gyroTest = gyroTest;
        this.batteryTest = batteryTest;
        this.headphoneTest = headphoneTest;
        this.usbTest = usbTest;
        this.bluetoothTest = bluetoothTest;
        this.wifiTest = wifiTest;
    }

    public void startBatteryTest(DiagnosticContract.View view) {
        this.view = view;
        // The number given to the subscriber is read only by onError to choose a fallback status;
        // successful results are routed by the result's own type.
        batteryTest.execute(new SensorTestSubscriber(1));
    }
    public void startWifiTest(DiagnosticContract.View view) {
        this.view = view;
        wifiTest.execute(new SensorTestSubscriber(4));
    }

    public void startBluetoothTest(DiagnosticContract.View view) {
        Log.d(LOG_TAG, "Start bluetooth test...");
        this.view = view;
        bluetoothTest.execute(new SensorTestSubscriber(5));
    }

    public void startUsbTest(DiagnosticContract.View view) {
        this.view = view;
        usbTest.execute(new SensorTestSubscriber(2));
    }


    public void startHeadphoneTest(DiagnosticContract.View view) {
        this.view = view;
        headphoneTest.execute(new SensorTestSubscriber(3));
    }

    /**
     * Each stop method calls unsubscribe on its own use case only.
     */
    public void stopBluetoothTest() {
        bluetoothTest.unsubscribe();
    }

    public void stopWifiTest() {
        wifiTest.unsubscribe();
    }
    public void stopUsbTest() {
        usbTest.unsubscribe();
    }
    public void stopHeadphoneTest() {
        headphoneTest.unsubscribe();
    }

    public void stopBatteryTest() {
        batteryTest.unsubscribe();
    }

    private final class SensorTestSubscriber extends Subscriber<DiagnosticResult> {
        private final int mType;

        SensorTestSubscriber(int type) {
            mType = type;
        }

        @Override
        public void onCompleted() {
            Log.d(LOG_TAG, "Received Test Results");
        }

        @Override
        public void onError(Throwable e) {
            if (e instanceof SensorNotFoundException) {
                Log.d(LOG_TAG, e.getMessage());
            } else {
                Log.e(LOG_TAG, "Test error", e);
            }
            // Tags 2 and 3 both reach the last branch, so a USB or headphone error reports ports
            // as failed without changing either pass flag.
            if (mType == 1) {
                // Builds a fixed payload of the matching type so the view's battery, wifi or
                // bluetooth status is still updated on error.
                view.showBatteryStatus(new BatteryData(0, 0, 0, 5));
            } else if (mType == 4) {
                view.showWifiStatus(new WifiData(3, null));
            } else if (mType == 5) {
                view.showBluetoothStatus(new BluetoothData(5, null));
            } else {
                view.showPortsStatus(false);
            }
        }

        @Override
        public void onNext(DiagnosticResult Result) {
            Date date = new Date(Result.getTimestamp());
            // types: 0 sensor, 1 battery, 2 usb, 3 headphone, 4 wifi, 5 bluetooth; result 0 means pass
            if (Result.getDiagnosticType() == 0) {
                if (Result.getDiagnosticResult() == 0) {
                    Log.d(LOG_TAG, SensorUtil.getSensorTypeString(Result.getDiagnosticSubType()) +
                            " tests passed on " +
                            date.toString());
                } else {
                    Log.d(LOG_TAG, SensorUtil.getSensorTypeString(Result.getDiagnosticSubType()) +
                            " tests failed on " +
                            date.toString());
                }
            } else if (Result.getDiagnosticType() == 1) {

                // The view gets the battery payload whether the result is a pass or a fail; the
                // result code only changes the log line.
                BatteryData battData = (BatteryData) Result.getResultObject();

                if (Result.getDiagnosticResult() == 0) {
                    Log.d(LOG_TAG, "Battery Test Passed on " +
                            date.toString());

                } else {
                    Log.d(LOG_TAG, "Battery Test Failed on " +
                            date.toString());
                }
                view.showBatteryStatus(battData);

            } else if (Result.getDiagnosticType() == 2) {
                if (Result.getDiagnosticResult() == 0) {
                    Log.d(LOG_TAG, "Usb Test Passed on " +
                            date.toString());
                    isUsbPass = true;
                    // A USB result updates the view only once the headphone test has passed. For
                    // example, with USB pass and then headphone pass, the first shows nothing and
                    // the second shows ports true.
                    if (isHeadphonePass) {
                        view.showPortsStatus(true);
                    }


                } else {
                    Log.d(LOG_TAG, "Usb Test Failed on " +
                            date.toString());
                    isUsbPass = false;
                    // A USB failure after a headphone pass turns the ports status to false. With
                    // no headphone pass yet, the view is not updated.
                    if (isHeadphonePass) {
                        view.showPortsStatus(false);
                    }

                }



            } else if (Result.getDiagnosticType() == 3) {
                if (Result.getDiagnosticResult() == 0) {
                    Log.d(LOG_TAG, "Headphone Test Passed on " +
                            date.toString());
                    isHeadphonePass = true;
                    // Ports pass only if the headphone test passed and the last USB result passed.
                    // If the headphone result arrives before any USB result, ports show as failed
                    // until the USB result arrives and updates the status.
                    if(isUsbPass) {
                        view.showPortsStatus(true);
                    } else {
                        view.showPortsStatus(false);
                    }

                } else {
                    Log.d(LOG_TAG, "Headphone Test Failed on " +
                            date.toString());
                    isHeadphonePass = false;
                    view.showPortsStatus(false);
                }

            } else if (Result.getDiagnosticType() == 5) {
                    BluetoothData data = (BluetoothData) Result.getResultObject();

                    // Pass is judged by the payload status (4), not by the result code, and the
                    // payload is shown either way.
                    if (data.getStatus() == 4) {
                        Log.d(LOG_TAG, "Bluetooth Test Passed on " +
                                date.toString());
                    }
                    else {
                        Log.d(LOG_TAG, "Bluetooth Test Failed on " +
                                date.toString());
                    }
                    view.showBluetoothStatus(data);

            } else if (Result.getDiagnosticType() == 4) {
                WifiData data = (WifiData) Result.getResultObject();

                // As with bluetooth, status 2 in the payload counts as a pass and the result code
                // is not read.
                if (data.getStatus() == 2) {
                    Log.d(LOG_TAG, "Wifi Test Passed on " +
                            date.toString());

                } else {
                    Log.d(LOG_TAG, "Wifi Test Failed on " +
                            date.toString());
                }
                view.showWifiStatus(data);
            }
        }

    }
}
