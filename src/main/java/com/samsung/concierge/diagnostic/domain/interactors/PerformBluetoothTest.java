/*
 * Runs the Bluetooth diagnostic by reading Bluetooth data from the repository and letting
 * BluetoothTestImpl.performTest turn it into DiagnosticResult values. Scheduling comes from the
 * base class: execute subscribes on the subscription thread and observes on the post-execution
 * thread, and unsubscribe stops a run in progress.
 */
package com.samsung.concierge.diagnostic.domain.interactors;

import com.samsung.concierge.diagnostic.domain.entities.BluetoothData;
import com.samsung.concierge.diagnostic.domain.entities.DiagnosticResult;
import com.samsung.concierge.diagnostic.domain.mappers.BluetoothTestImpl;
import com.samsung.concierge.diagnostic.domain.repository.IBluetoothRepository;
import com.samsung.concierge.diagnostic.executor.PostExecutionThread;
import com.samsung.concierge.diagnostic.executor.SubscriptionThread;

import rx.Observable;

public class PerformBluetoothTest extends IDiagnosticUseCase<DiagnosticResult> {

    private IBluetoothRepository mBluetoothRepository;
    private BluetoothTestImpl mBluetoothTest;

    public PerformBluetoothTest(IBluetoothRepository bluetoothRepository,
                                BluetoothTestImpl bluetoothTest,
                                SubscriptionThread subscriptionThread,
                                PostExecutionThread postExecutionThread) {
        super(subscriptionThread, postExecutionThread);
        mBluetoothRepository = bluetoothRepository;
        mBluetoothTest = bluetoothTest;
    }

    @Override
    public Observable<DiagnosticResult> buildObservable() {
        // Each BluetoothData item the repository emits gets its own performTest observable, and
        // flatMap merges those into the single result stream.
        return mBluetoothRepository.getBluetoothData().flatMap(mBluetoothTest::performTest);
    }
}
