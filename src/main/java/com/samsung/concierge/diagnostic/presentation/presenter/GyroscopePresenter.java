/*
 * Runs a sensor diagnostic through an injected use case and turns each result of diagnostic type 0
 * into an ok or fail call on a view. startTests stores the view, then hands a new inner subscriber
 * to the use case's execute. The subscriber logs each outcome and records it in a static flag that
 * isPass reads. The flag is static, so all instances share it, and each constructor call resets it
 * to false.
 */
package com.samsung.concierge.diagnostic.presentation.presenter;

import android.util.Log;

import com.samsung.concierge.diagnostic.GyroscopeContract;
import com.samsung.concierge.diagnostic.data.exception.SensorNotFoundException;
import com.samsung.concierge.diagnostic.domain.entities.DiagnosticResult;
import com.samsung.concierge.diagnostic.domain.interactors.IDiagnosticUseCase;
import com.samsung.concierge.diagnostic.domain.util.SensorUtil;

import java.util.Date;

import rx.Subscriber;

public class GyroscopePresenter {

    public static final String LOG_TAG = GyroscopePresenter.class.getSimpleName();

    private final IDiagnosticUseCase gyroTest;
    private GyroscopeContract.View view;

    /**
     * Static, so one value covers every instance, and isPass can read it without a presenter
     * reference.
     */
    private static boolean mIsPass;

    public GyroscopePresenter(IDiagnosticUseCase gyroTest) {
        this.gyroTest = gyroTest;

        mIsPass = false;
    }

    public void startTests(GyroscopeContract.View view) {
        // The view is stored before execute, so any callback delivered during execute already
        // finds it set.
        this.view = view;
        gyroTest.execute(new SensorTestSubscriber());
    }

    /**
     * Inner, not static, so its callbacks reach the presenter's current view field and the shared
     * flag.
     */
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
            // Any error, whatever its type, ends in a fail status; only the sensor-not-found case
            // is logged first.
            view.showFailStatus();
        }

        @Override
        public void onNext(DiagnosticResult diagnosticResult) {
            // The timestamp is taken as milliseconds since the epoch; for example, 0 prints as the
            // first instant of 1970, shown in the device's default time zone.
            Date date = new Date(diagnosticResult.getTimestamp());
            // type 0: sensor diagnostics; result 0: success
            if (diagnosticResult.getDiagnosticType() == 0) {
                if (diagnosticResult.getDiagnosticResult() == 0) {
                    Log.d(LOG_TAG, SensorUtil.getSensorTypeString(diagnosticResult.getDiagnosticSubType()) + " tests passed on " + date.toString());
                    view.showOkStatus();
                    // A later failed result clears this flag again, as does constructing a new
                    // presenter.
                    mIsPass = true;
                } else {
                    Log.d(LOG_TAG, SensorUtil.getSensorTypeString(diagnosticResult.getDiagnosticSubType()) + " tests failed on " + date.toString());
                    view.showFailStatus();
                    mIsPass = false;
                }
            }
        }
    }

    /**
     * Reflects the latest type-0 result seen by any instance since the last construction; errors
     * leave it unchanged.
     */
    public static boolean isPass(){
        return mIsPass;
    }

}
