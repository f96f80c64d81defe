/*
 * Runs the basic battery diagnostic by reading battery data from the repository and passing it to
 * BatteryTestImpl.performTest. The base class's execute calls buildObservable on every run, so
 * each run asks the repository again instead of reusing an earlier result.
 */
package com.samsung.concierge.diagnostic.domain.interactors;

import com.samsung.concierge.diagnostic.domain.entities.BatteryData;
import com.samsung.concierge.diagnostic.domain.entities.DiagnosticResult;
import com.samsung.concierge.diagnostic.domain.mappers.BatteryTestImpl;
import com.samsung.concierge.diagnostic.domain.repository.IBatteryRepository;
import com.samsung.concierge.diagnostic.executor.PostExecutionThread;
import com.samsung.concierge.diagnostic.executor.SubscriptionThread;

import rx.Observable;

public class PerformBatteryTest extends IDiagnosticUseCase<DiagnosticResult> {

    private final IBatteryRepository mBatteryRepository;
    private final BatteryTestImpl mBatteryTest;

    public PerformBatteryTest(IBatteryRepository repository,
                              BatteryTestImpl test,
                              SubscriptionThread subscriptionThread,
                              PostExecutionThread postExecutionThread) {
        super(subscriptionThread, postExecutionThread);
        mBatteryRepository = repository;
        mBatteryTest = test;
    }

    @Override
    public Observable<DiagnosticResult> buildObservable() {
        // If the repository emits several battery snapshots, flatMap runs performTest on each one
        // and merges their results into one stream.
        return mBatteryRepository.getBatteryData().flatMap(mBatteryTest::performTest);
    }
}
