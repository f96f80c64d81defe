/*
 * Produces a Bluetooth diagnostic result that does not depend on the contents of the data.
 * performTest and performDetailedTest both call bluetoothTest and emit its result once through
 * Observable.just.
 */
package com.samsung.concierge.diagnostic.domain.mappers;

import com.samsung.concierge.diagnostic.domain.entities.BluetoothData;
import com.samsung.concierge.diagnostic.domain.entities.DiagnosticResult;

import rx.Observable;

public class BluetoothTestImpl {

    public rx.Observable<DiagnosticResult> performTest(BluetoothData data) {

        DiagnosticResult diagnosticResult = bluetoothTest(data);

        return Observable.just(diagnosticResult);

    }

    public rx.Observable<DiagnosticResult> performDetailedTest(BluetoothData data) {

        DiagnosticResult diagnosticResult = bluetoothTest(data);

        return Observable.just(diagnosticResult);

    }

    /**
     * The values 5, -1 and 0 are fixed; the data is only carried along inside the result.
     */
    private DiagnosticResult bluetoothTest(BluetoothData data) {

        // Always reports a pass, whatever the data

        return new DiagnosticResult(5, -1, 0, data);

    }
}
