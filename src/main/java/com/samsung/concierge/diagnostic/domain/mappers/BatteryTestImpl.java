/*
 * Turns battery data into one diagnostic result. Health 0 gives the third constructor value 0 and
 * any other health gives 1, with 1 and -1 as the fixed first two values and the data attached.
 * Both public methods call the same check and emit its result through a single-item Observable.
 */
package com.samsung.concierge.diagnostic.domain.mappers;

import com.samsung.concierge.diagnostic.domain.entities.BatteryData;
import com.samsung.concierge.diagnostic.domain.entities.DiagnosticResult;

import rx.Observable;

public class BatteryTestImpl {

    private static final String LOG_TAG = BatteryTestImpl.class.getSimpleName();

    public rx.Observable<DiagnosticResult> performTest(BatteryData data) {

        DiagnosticResult diagnosticResult = batteryTest(data);

        return Observable.just(diagnosticResult);

    }


    public rx.Observable<DiagnosticResult> performDetailedTest(BatteryData data) {

        DiagnosticResult diagnosticResult = batteryTest(data);

        return Observable.just(diagnosticResult);

    }


    private DiagnosticResult batteryTest(BatteryData data) {

        DiagnosticResult result;

        if (data.getHealth() == 0) {
            result = new DiagnosticResult(1, -1, 0, data);
        } else {
            result = new DiagnosticResult(1, -1, 1, data);
        }

        return result;

    }
}
