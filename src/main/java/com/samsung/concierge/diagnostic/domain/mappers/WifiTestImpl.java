/*
 * Turns Wi-Fi data into one result built with 4, -1 and the data. Both public methods share
 * wifiTest and emit its result through Observable.just.
 */
package com.samsung.concierge.diagnostic.domain.mappers;

import com.samsung.concierge.diagnostic.domain.entities.DiagnosticResult;
import com.samsung.concierge.diagnostic.domain.entities.WifiData;

import rx.Observable;

public class WifiTestImpl {


    public rx.Observable<DiagnosticResult> performTest(WifiData data) {

        DiagnosticResult diagnosticResult = wifiTest(data);

        return Observable.just(diagnosticResult);

    }

    public rx.Observable<DiagnosticResult> performDetailedTest(WifiData data) {

        DiagnosticResult diagnosticResult = wifiTest(data);

        return Observable.just(diagnosticResult);

    }

    private DiagnosticResult wifiTest(WifiData data) {

        DiagnosticResult result;

        // A status of 0 or 2 gives the third value 0 and any other status gives 1, so status 1
        // yields 1 and status 2 yields 0.
        if (data.getStatus() == 2 || data.getStatus() == 0) {
            result = new DiagnosticResult(4, -1, 0, data);
        } else {
            result = new DiagnosticResult(4, -1, 1, data);
        }

        return result;

    }
}
