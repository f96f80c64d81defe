/*
 * Runs a network diagnostic through an injected use case and passes the WifiData carried by each
 * result of diagnostic type 4 to a view. startTests stores the view and subscribes a new inner
 * subscriber. On a pass the subscriber shows ok and sets a static flag; on a failure or error it
 * shows fail. The flag is shared by all instances and is reset to false by each constructor call.
 */
package com.samsung.concierge.diagnostic.presentation.presenter;

import android.util.Log;

import com.samsung.concierge.diagnostic.WifiContract;
import com.samsung.concierge.diagnostic.data.exception.SensorNotFoundException;
import com.samsung.concierge.diagnostic.domain.entities.DiagnosticResult;
import com.samsung.concierge.diagnostic.domain.entities.WifiData;
import com.samsung.concierge.diagnostic.domain.interactors.IDiagnosticUseCase;
import com.samsung.concierge.diagnostic.domain.util.SensorUtil;

import java.util.Date;

import rx.Subscriber;

public class WifiPresenter {

    public static final String LOG_TAG = WifiPresenter.class.getSimpleName();

    private final IDiagnosticUseCase wifiTest;
    private WifiContract.View view;

    /**
     * Static, so every presenter shares it, and constructing any presenter clears it.
     */
    private static boolean mIsPass;

    public WifiPresenter(IDiagnosticUseCase wifiTest) {
        this.wifiTest = wifiTest;

        mIsPass = false;
    }

    public void startTests(WifiContract.View view) {
        // The view must be in place before execute, since the subscriber calls it from its
        // callbacks.
        this.view = view;
        wifiTest.execute(new SensorTestSubscriber());
    }

    private final class SensorTestSubscriber extends Subscriber<DiagnosticResult> {
        @Override
        public void onCompleted() {
            Log.d(LOG_TAG, "Received Test Results");
        }

        @Override
        public void onError(Throwable e) {
            // The view gets a fail status with code 3, and the pass flag stays as it
            // was.
            if (e instanceof SensorNotFoundException) {
                Log.d(LOG_TAG, e.getMessage());
            }
            // Errors carry no result object, so a new WifiData is built here to give the view
            // something to show.
            view.showFailStatus(new WifiData(3, null));
        }

        @Override
        public void onNext(DiagnosticResult diagnosticResult) {
            // The cast runs for every result, before the type filter; a null result object casts
            // to null and reaches the view as null.
            WifiData wifiData = (WifiData)diagnosticResult.getResultObject();
            // The timestamp is read as epoch milliseconds; for example, 0 prints as the first
            // instant of 1970 in the local zone.
            Date date = new Date(diagnosticResult.getTimestamp());
            // type 4: Wi-Fi diagnostics; result 0: success
            if (diagnosticResult.getDiagnosticType() == 4) {
                if (diagnosticResult.getDiagnosticResult() == 0) {
                    Log.d(LOG_TAG, SensorUtil.getSensorTypeString(diagnosticResult.getDiagnosticSubType()) + " tests passed on " + date.toString());
                    view.showOkStatus(wifiData);
                    mIsPass = true;
                } else {
                    Log.d(LOG_TAG, SensorUtil.getSensorTypeString(diagnosticResult.getDiagnosticSubType()) + " tests failed on " + date.toString());
                    // On failure the flag is not cleared, and the view gets the same data object
                    // it would get on a pass.
                    view.showFailStatus(wifiData);
                }
            }
        }
    }

}
