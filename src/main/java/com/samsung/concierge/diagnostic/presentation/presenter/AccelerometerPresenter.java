/*
 * Runs one injected diagnostic use case and turns its results into view updates. startTests stores
 * the view and executes the use case with an inner subscriber. That subscriber's onNext reads the
 * type and result codes to show ok or fail status and to record a pass flag, and its onError shows
 * fail. The pass flag is static, so isPass reports the latest outcome handled by any instance.
 */
package com.samsung.concierge.diagnostic.presentation.presenter;

import android.util.Log;

import com.samsung.concierge.diagnostic.AccelerometerContract;
import com.samsung.concierge.diagnostic.data.exception.SensorNotFoundException;
import com.samsung.concierge.diagnostic.domain.entities.DiagnosticResult;
import com.samsung.concierge.diagnostic.domain.interactors.IDiagnosticUseCase;
import com.samsung.concierge.diagnostic.domain.util.SensorUtil;

import java.util.Date;

import rx.Subscriber;

public class  AccelerometerPresenter {

    public static final String LOG_TAG = AccelerometerPresenter.class.getSimpleName();
    private final IDiagnosticUseCase accelTest;

    /**
     * Static, so all presenters of this class share it, and each constructor call resets it to
     * false.
     */
    private static boolean mIsPass;

    private AccelerometerContract.View view;

    public AccelerometerPresenter(IDiagnosticUseCase testUseCase) {
        accelTest = testUseCase;
        mIsPass = false;
    }

    public void startTests(AccelerometerContract.View view) {
        // Must be assigned before execute, since the subscriber's callbacks dereference this
        // field.
        this.view = view;
        accelTest.execute(new SensorTestSubscriber());
    }

    private final class SensorTestSubscriber extends Subscriber<DiagnosticResult> {

        @Override
        public void onCompleted() {
            Log.d(LOG_TAG, "Received Test Results");
        }

        @Override
        public void onError(Throwable e) {
            // An error leaves mIsPass unchanged, so an earlier pass still reads as a pass after an
            // error.
            if (e instanceof SensorNotFoundException) {
                Log.d(LOG_TAG, e.getMessage());
            }
            // Any error shows the fail status, which moves on to the gyroscope test.
            view.showFailStatus();
        }

        @Override
        public void onNext(DiagnosticResult Result) {
            // The timestamp only feeds the log text, and results whose type is not 0 are ignored
            // with no view update.
            Date date = new Date(Result.getTimestamp());
            // type 0: sensor test, result 0: pass
            if (Result.getDiagnosticType() == 0) {
                if (Result.getDiagnosticResult() == 0) {
                    Log.d(LOG_TAG, SensorUtil.getSensorTypeString(Result.getDiagnosticSubType()) +
                            " tests passed on " +
                            date.toString());
                    view.showOkStatus();
                    // Set on a pass and cleared by a later failure.
                    mIsPass = true;
                } else {
                    Log.d(LOG_TAG, SensorUtil.getSensorTypeString(Result.getDiagnosticSubType()) +
                            " tests failed on " +
                            date.toString());
                    view.showFailStatus();
                    mIsPass = false;
                }
            }
        }

    }

    /**
     * Reads the static flag, so it reflects the last pass or fail handled by any instance since
     * the latest constructor call.
     */
    public static boolean isPass() {
        return mIsPass;
    }

}
