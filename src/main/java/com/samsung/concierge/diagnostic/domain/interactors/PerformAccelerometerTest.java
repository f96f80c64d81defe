/*
 * Runs the accelerometer diagnostic as an IDiagnosticUseCase. It asks the sensor repository for
 * samples and feeds them to AccelerometerTestImpl, which turns them into DiagnosticResult values.
 * The base class's execute builds this chain, runs it on the subscription thread and delivers the
 * results on the post-execution thread.
 */
package com.samsung.concierge.diagnostic.domain.interactors;

import com.samsung.concierge.diagnostic.domain.entities.DiagnosticResult;
import com.samsung.concierge.diagnostic.domain.mappers.AccelerometerTestImpl;
import com.samsung.concierge.diagnostic.domain.repository.ISensorRepository;
import com.samsung.concierge.diagnostic.executor.PostExecutionThread;
import com.samsung.concierge.diagnostic.executor.SubscriptionThread;

import rx.Observable;

public class PerformAccelerometerTest extends IDiagnosticUseCase<DiagnosticResult> {

    private final ISensorRepository mSensorRepository;
    private final AccelerometerTestImpl mAccelerometerTest;

    public PerformAccelerometerTest(ISensorRepository sensorRepository,
                                    AccelerometerTestImpl accelerometerTest,
                                    SubscriptionThread subscriptionThread,
                                    PostExecutionThread postExecutionThread) {
        super(subscriptionThread, postExecutionThread);
        mSensorRepository = sensorRepository;
        mAccelerometerTest = accelerometerTest;
    }

    /**
     * Defines the observable that performs the diagnostic test
     */
    @Override
    public Observable<DiagnosticResult> buildObservable() {
        // The arguments 0 and 30 are fixed here, so every run makes the same request. flatMap
        // merges the results that performTest produces for each item the repository emits.
        return mSensorRepository
                .getSensorSamples(
                        0,
                        30
                )
                .flatMap(mAccelerometerTest::performTest);
    }
}
