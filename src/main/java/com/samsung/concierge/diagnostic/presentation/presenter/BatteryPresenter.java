/*
 * Runs one injected diagnostic use case and shows battery results on the view. startTests stores
 * the view and executes the use case with an inner subscriber. Its onNext casts each result's
 * payload to BatteryData and shows ok or fail status for type 1 results. onError only logs, so the
 * view receives no update when the test errors.
 */
package com.samsung.concierge.diagnostic.presentation.presenter;

import android.util.Log;

import com.samsung.concierge.diagnostic.BatteryContract;
import com.samsung.concierge.diagnostic.data.exception.SensorNotFoundException;
import com.samsung.concierge.diagnostic.domain.entities.BatteryData;
import com.samsung.concierge.diagnostic.domain.entities.DiagnosticResult;
import com.samsung.concierge.diagnostic.domain.interactors.IDiagnosticUseCase;
import com.samsung.concierge.diagnostic.domain.util.SensorUtil;

import java.util.Date;

import rx.Subscriber;

public class BatteryPresenter {

    public static final String LOG_TAG = BatteryPresenter.class.getSimpleName();
    private final IDiagnosticUseCase batteryTest;
    private BatteryContract.View view;

    /**
     * Static, so all instances share it. The constructor resets it and a pass sets it, but no code
     * here clears it on failure.
     */
    private static boolean mIsPass;

    public BatteryPresenter(IDiagnosticUseCase testUseCase) {
        batteryTest = testUseCase;
        mIsPass = false;
    }

    public void startTests(BatteryContract.View view) {
        // Assigned before execute because the subscriber's callbacks call this view.
        this.view = view;
        batteryTest.execute(new SensorTestSubscriber());
    }

    private final class SensorTestSubscriber extends Subscriber<DiagnosticResult> {

        @Override
        public void onCompleted() {
            Log.d(LOG_TAG, "Received Test Results");
        }

        @Override
        public void onError(Throwable e) {
            if (e instanceof SensorNotFoundException) {
                Log.d(LOG_TAG, e.getMessage());
            }
        }

        @Override
        public void onNext(DiagnosticResult Result) {

            // The cast runs before the type check, so every result handled here must carry
            // BatteryData or null.
            BatteryData battData = (BatteryData) Result.getResultObject();

            Date date = new Date(Result.getTimestamp());
            // type 1: battery test, result 0: pass
            if (Result.getDiagnosticType() == 1) {
                // Both branches pass the same payload; only the chosen view method differs.
                if (Result.getDiagnosticResult() == 0) {
                    Log.d(LOG_TAG, SensorUtil.getSensorTypeString(Result.getDiagnosticSubType()) +
                                        " tests passed on " +
                                        date.toString());
                    view.showOkStatus(battData);
                    mIsPass = true;
                } else {
                    Log.d(LOG_TAG, SensorUtil.getSensorTypeString(Result.getDiagnosticSubType()) +
                                        " tests failed on " +
                                        date.toString());
                    view.showFailStatus(battData);
                }
            }
        }

    }
}
