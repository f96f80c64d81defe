/*
 * Runs a gyroscope check on sensor samples: sensor datasets come from a repository, and the test
 * object turns each one into diagnostic results. The executor threads go to the base use case, and
 * buildObservable joins the repository stream to the test with flatMap.
 */
package com.samsung.concierge.diagnostic.domain.interactors;

import com.samsung.concierge.diagnostic.domain.entities.DiagnosticResult;
import com.samsung.concierge.diagnostic.domain.entities.SensorDataset;
import com.samsung.concierge.diagnostic.domain.mappers.GyroscopeTestImpl;
import com.samsung.concierge.diagnostic.domain.repository.ISensorRepository;
import com.samsung.concierge.diagnostic.executor.PostExecutionThread;
import com.samsung.concierge.diagnostic.executor.SubscriptionThread;

import rx.Observable;

public class PerformGyroscopeTest extends IDiagnosticUseCase {

    private final ISensorRepository mSensorRepository;
    private final GyroscopeTestImpl mGyroscopeTest;

    public PerformGyroscopeTest (ISensorRepository repository, GyroscopeTestImpl test, SubscriptionThread subExecutionThread, PostExecutionThread postExecutionThread) {
        super(subExecutionThread, postExecutionThread);
        mSensorRepository = repository;
        mGyroscopeTest = test;
    }

    @Override
    public Observable<DiagnosticResult> buildObservable() {
        // The arguments 1 and 30 are passed to the repository unchanged. How they shape the
        // samples is decided by the repository.
        Observable<SensorDataset> sensorSamples = mSensorRepository.getSensorSamples(1, 30);
        // Each SensorDataset goes to performTest, and flatMap merges the result streams. If
        // several datasets are emitted, their results may interleave.
        return sensorSamples.flatMap(mGyroscopeTest::performTest);
    }
}
