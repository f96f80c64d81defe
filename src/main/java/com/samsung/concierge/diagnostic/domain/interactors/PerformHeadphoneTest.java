/*
 * Checks the headphone port: a ports repository supplies headphone data, and the test object maps
 * each item to diagnostic results. The executor threads go to the base use case, and
 * buildObservable composes the two steps.
 */
package com.samsung.concierge.diagnostic.domain.interactors;

import com.samsung.concierge.diagnostic.domain.entities.DiagnosticResult;
import com.samsung.concierge.diagnostic.domain.entities.HeadphoneData;
import com.samsung.concierge.diagnostic.domain.mappers.HeadphoneTestImpl;
import com.samsung.concierge.diagnostic.domain.repository.IPortsRepository;
import com.samsung.concierge.diagnostic.executor.PostExecutionThread;
import com.samsung.concierge.diagnostic.executor.SubscriptionThread;

import rx.Observable;

public class PerformHeadphoneTest extends IDiagnosticUseCase<DiagnosticResult> {

    /**
     * These fields are set only in the constructor. The same ports repository type also serves the
     * USB test.
     */
    private IPortsRepository mPortsRepository;
    private HeadphoneTestImpl mHeadphoneTest;

    public PerformHeadphoneTest (IPortsRepository repository, HeadphoneTestImpl test, SubscriptionThread subExecutionThread, PostExecutionThread postExecutionThread) {
        super(subExecutionThread, postExecutionThread);
        mPortsRepository = repository;
        mHeadphoneTest = test;
    }

    @Override
    public Observable<DiagnosticResult> buildObservable() {
        Observable<HeadphoneData> headphoneData = mPortsRepository.getHeadphoneData();
        // Each HeadphoneData is passed to performTest, and the Observables it returns are merged
        // into one result stream. An error from the repository or the test ends that stream.
        return headphoneData.flatMap(mHeadphoneTest::performTest);
    }
}
