/*
 * Maps the headphone connection state to a result built with 3. The code is 0 when the data
 * reports connected and 1 otherwise, emitted once through a single-item Observable.
 */
package com.samsung.concierge.diagnostic.domain.mappers;

import com.samsung.concierge.diagnostic.domain.entities.DiagnosticResult;
import com.samsung.concierge.diagnostic.domain.entities.HeadphoneData;

import rx.Observable;

public class HeadphoneTestImpl {

    public rx.Observable<DiagnosticResult> performTest (HeadphoneData data) {

        DiagnosticResult result = new DiagnosticResult(3);

        if(data.isConnected())
            result.setDiagnosticResult(0);
        else
            result.setDiagnosticResult(1);

        return Observable.just(result);

    }

}
