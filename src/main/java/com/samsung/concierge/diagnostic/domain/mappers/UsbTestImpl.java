/*
 * Maps the USB connection state to a result built with 2. The code is 0 when the data reports
 * connected and 1 otherwise, emitted once through Observable.just.
 */
package com.samsung.concierge.diagnostic.domain.mappers;

import com.samsung.concierge.diagnostic.domain.entities.DiagnosticResult;
import com.samsung.concierge.diagnostic.domain.entities.UsbData;

import rx.Observable;

public class UsbTestImpl {

    public rx.Observable<DiagnosticResult> performTest (UsbData data) {

        DiagnosticResult result = new DiagnosticResult(2);

        if(data.isConnected())
            result.setDiagnosticResult(0);
        else
            result.setDiagnosticResult(1);

        return Observable.just(result);

    }

}
