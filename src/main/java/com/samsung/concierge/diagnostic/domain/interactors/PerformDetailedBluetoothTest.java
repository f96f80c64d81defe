/*
 * Produces a Bluetooth diagnostic stream: it fetches Bluetooth data from a repository and passes
 * each item to the test object's detailed check, which yields diagnostic results. The two executor
 * threads go to the base use case, and buildObservable only wires the repository stream to the
 * test through flatMap.
 */
package com.samsung.concierge.diagnostic.domain.interactors;

import com.samsung.concierge.diagnostic.domain.entities.BluetoothData;
import com.samsung.concierge.diagnostic.domain.entities.DiagnosticResult;
import com.samsung.concierge.diagnostic.domain.mappers.BluetoothTestImpl;
import com.samsung.concierge.diagnostic.domain.repository.IBluetoothDetailRepository;
import com.samsung.concierge.diagnostic.executor.PostExecutionThread;
import com.samsung.concierge.diagnostic.executor.SubscriptionThread;

import rx.Observable;

public class PerformDetailedBluetoothTest extends IDiagnosticUseCase<DiagnosticResult> {

    private final IBluetoothDetailRepository mBluetoothRepository;
    private final BluetoothTestImpl mBluetoothTest;

    /**
     * The repository and test are stored for buildObservable. The thread objects are handed
     * straight to the superclass and are not kept here.
     */
    public PerformDetailedBluetoothTest(IBluetoothDetailRepository repository, BluetoothTestImpl test, SubscriptionThread subExecutionThread, PostExecutionThread postExecutionThread) {
        super(subExecutionThread, postExecutionThread);
        mBluetoothRepository = repository;
        mBluetoothTest =  test;
    }

    @Override
    public Observable<DiagnosticResult> buildObservable() {
        Observable<BluetoothData> bluetoothData = mBluetoothRepository.getBluetoothData();
        // Each BluetoothData emitted is mapped to the Observable returned by performDetailedTest,
        // and these are merged. One input can therefore give zero or many results, and an error
        // from either stage ends the stream.
        return bluetoothData.flatMap(mBluetoothTest::performDetailedTest);
    }
}
