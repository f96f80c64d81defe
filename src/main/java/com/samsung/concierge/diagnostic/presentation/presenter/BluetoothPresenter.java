/*
 * Runs one injected diagnostic use case and shows its bluetooth outcome on the view. startTests
 * stores the view and executes the use case with an inner subscriber, and stopTests unsubscribes
 * it. onNext casts each payload to BluetoothData and, for type 5 results, picks ok or fail by the
 * payload status. onError shows fail with a fixed payload.
 */
package com.samsung.concierge.diagnostic.presentation.presenter;

import android.util.Log;

import com.samsung.concierge.diagnostic.BluetoothContract;
import com.samsung.concierge.diagnostic.data.exception.SensorNotFoundException;
import com.samsung.concierge.diagnostic.domain.entities.BluetoothData;
import com.samsung.concierge.diagnostic.domain.entities.DiagnosticResult;
import com.samsung.concierge.diagnostic.domain.interactors.IDiagnosticUseCase;
import com.samsung.concierge.diagnostic.domain.util.SensorUtil;

import java.util.Date;

import rx.Subscriber;

public class BluetoothPresenter {

    public static final String LOG_TAG = BluetoothPresenter.class.getSimpleName();
    /**
     * Static, so instances share it. Each constructor resets it and a pass sets it, but no later
     * failure in this class clears it.
     */
    private static boolean mIsPass;
    private final IDiagnosticUseCase bluetoothTest;
    private BluetoothContract.View view;

    public BluetoothPresenter(IDiagnosticUseCase testUseCase) {
        bluetoothTest = testUseCase;
        mIsPass = false;
    }

    public void startTests(BluetoothContract.View view) {
        Log.d(LOG_TAG, "Start bluetooth test...");
        // Set before execute since the subscriber's callbacks use this view.
        this.view = view;
        bluetoothTest.execute(new SensorTestSubscriber());
    }

    public void stopTests() {
        Log.d(LOG_TAG, "Stopping bluetooth test...");
        bluetoothTest.unsubscribe();
    }

    private final class SensorTestSubscriber extends Subscriber<DiagnosticResult> {

        @Override
        public void onCompleted() {
            Log.d(LOG_TAG, "Received Test Results");
        }

        @Override
        public void onError(Throwable e) {
            Log.d(LOG_TAG, "onNext");
            if (e instanceof SensorNotFoundException) {
                Log.d(LOG_TAG, e.getMessage());
            }
            // The fixed payload lets the view show a fail status even though no real result
            // arrived.
            view.showFailStatus(new BluetoothData(5, null));
        }

        @Override
        public void onNext(DiagnosticResult Result) {

            Log.d(LOG_TAG, "onNext");
            // The cast happens before the type check, so every result sent here must carry
            // BluetoothData. A null payload would throw at getStatus for type 5.
            BluetoothData data = (BluetoothData) Result.getResultObject();

            Date date = new Date(Result.getTimestamp());
            // type 5: bluetooth test, status 4: pass
            if (Result.getDiagnosticType() == 5) {
                // The result code is not read; the payload status alone decides, with 4 counting
                // as a pass.
                if (data.getStatus() == 4) {
                    Log.d(LOG_TAG, SensorUtil.getSensorTypeString(Result.getDiagnosticSubType()) +
                                        " tests passed on " +
                                        date.toString());
                    view.showOkStatus(data);
                    mIsPass = true;
                } else {
                    Log.d(LOG_TAG, SensorUtil.getSensorTypeString(Result.getDiagnosticSubType()) +
                            " tests failed on " +
                            date.toString());
                    view.showFailStatus(data);
                }
            }
        }

    }
}
