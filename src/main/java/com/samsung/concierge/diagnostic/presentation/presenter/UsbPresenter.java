/*
 * Runs a port diagnostic through an injected use case and forwards results of diagnostic type 2 to
 * a ports view, naming this class in every status call. startTests keeps the view and subscribes a
 * new inner subscriber to the use case, and stopTests asks that use case to unsubscribe. A static
 * pass flag, shared by all instances, starts false on each construction and is set only by a
 * passing result.
 */
package com.samsung.concierge.diagnostic.presentation.presenter;

import android.util.Log;

import com.samsung.concierge.diagnostic.PortsContract;
import com.samsung.concierge.diagnostic.data.exception.SensorNotFoundException;
import com.samsung.concierge.diagnostic.domain.entities.DiagnosticResult;
import com.samsung.concierge.diagnostic.domain.interactors.IDiagnosticUseCase;
import com.samsung.concierge.diagnostic.domain.util.SensorUtil;

import java.util.Date;

import rx.Subscriber;

public class UsbPresenter {

    public static final String LOG_TAG = UsbPresenter.class.getSimpleName();

    /**
     * One flag for the whole process, not per presenter; each constructor call resets it.
     */
    private static boolean mIsPass;

    private final IDiagnosticUseCase usbTest;
    private PortsContract.View view;

    public UsbPresenter(IDiagnosticUseCase usbTest) {
        this.usbTest = usbTest;

        mIsPass = false;
    }

    public void startTests(PortsContract.View view) {
        // The assignment comes before execute because the subscriber's callbacks read this view.
        this.view = view;
        usbTest.execute(new SensorTestSubscriber());
    }

    /**
     * Delegates cancellation to the use case; the presenter's own state is not touched.
     */
    public void stopTests(){
        usbTest.unsubscribe();
    }
    private final class SensorTestSubscriber extends Subscriber<DiagnosticResult> {
        @Override
        public void onCompleted() {
            Log.d(LOG_TAG, "Received Test Results");
        }

        @Override
        public void onError(Throwable e) {
            // Errors are logged and reported to the view as a fail status. The pass flag stays as
            // it was.
            if (e instanceof SensorNotFoundException) {
                Log.d(LOG_TAG, e.getMessage());
            }
            view.showFailStatus(UsbPresenter.class.getSimpleName());
        }

        @Override
        public void onNext(DiagnosticResult diagnosticResult) {
            // The timestamp is taken as epoch milliseconds; for example, 60000 prints as one
            // minute past the start of 1970 in local time.
            Date date = new Date(diagnosticResult.getTimestamp());
            // type 2: USB diagnostics; result 0: success
            if (diagnosticResult.getDiagnosticType() == 2) {
                if (diagnosticResult.getDiagnosticResult() == 0) {
                    // The subtype is turned into a readable sensor name only for the log line.
                    Log.d(LOG_TAG, SensorUtil.getSensorTypeString(diagnosticResult.getDiagnosticSubType()) + " tests passed on " + date.toString());
                    view.showOkStatus(UsbPresenter.class.getSimpleName());
                    mIsPass = true;
                } else {
                    // A failing result reports fail but leaves mIsPass as it was, so an earlier
                    // pass stays set.
                    Log.d(LOG_TAG, SensorUtil.getSensorTypeString(diagnosticResult.getDiagnosticSubType()) + " tests failed on " + date.toString());
                    view.showFailStatus(UsbPresenter.class.getSimpleName());
                }
            }
        }
    }

}
