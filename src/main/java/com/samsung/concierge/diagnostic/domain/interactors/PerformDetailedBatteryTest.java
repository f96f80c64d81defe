/*
 * Runs the detailed battery diagnostic. It uses the same repository and BatteryTestImpl types as
 * PerformBatteryTest but routes the data through performDetailedTest instead of performTest. The
 * two use cases therefore differ only in which test method evaluates the battery data.
 */
package com.samsung.concierge.diagnostic.domain.interactors;

import com.samsung.concierge.diagnostic.domain.entities.BatteryData;
import com.samsung.concierge.diagnostic.domain.entities.DiagnosticResult;
import com.samsung.concierge.diagnostic.domain.mappers.BatteryTestImpl;
import com.samsung.concierge.diagnostic.domain.repository.IBatteryRepository;
import com.samsung.concierge.diagnostic.executor.PostExecutionThread;
import com.samsung.concierge.diagnostic.executor.SubscriptionThread;

import rx.Observable;

public class PerformDetailedBatteryTest extends IDiagnosticUseCase<DiagnosticResult> {

    private final IBatteryRepository mBatteryRepository;
    private final BatteryTestImpl mBatteryTest;

    public PerformDetailedBatteryTest(IBatteryRepository repository,
                                      BatteryTestImpl test,
                                      SubscriptionThread subscriptionThread,
                                      PostExecutionThread postExecutionThread) {
        super(subscriptionThread, postExecutionThread);
        mBatteryRepository = repository;
        mBatteryTest = test;
    }

    @Override
    public Observable<DiagnosticResult> buildObservable() {
        return mBatteryRepository
                .getBatteryData()
                .flatMap(mBatteryTest::performDetailedTest);
    }
}
