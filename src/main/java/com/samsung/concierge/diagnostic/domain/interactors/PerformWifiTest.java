/*
 * Runs the basic Wi-Fi check: Wi-Fi data from a repository is passed to the test object's
 * performTest, which produces diagnostic results. The executor threads go to the base use case,
 * and buildObservable composes the chain.
 */
package com.samsung.concierge.diagnostic.domain.interactors;

import com.samsung.concierge.diagnostic.domain.entities.DiagnosticResult;
import com.samsung.concierge.diagnostic.domain.entities.WifiData;
import com.samsung.concierge.diagnostic.domain.mappers.WifiTestImpl;
import com.samsung.concierge.diagnostic.domain.repository.IWifiRepository;
import com.samsung.concierge.diagnostic.executor.PostExecutionThread;
import com.samsung.concierge.diagnostic.executor.SubscriptionThread;

import rx.Observable;

public class PerformWifiTest extends IDiagnosticUseCase<DiagnosticResult> {

    private IWifiRepository mWifiRepository;
    private WifiTestImpl mWifiTest;

    public PerformWifiTest(IWifiRepository repository, WifiTestImpl test, SubscriptionThread subExecutionThread, PostExecutionThread postExecutionThread) {
        super(subExecutionThread, postExecutionThread);
        mWifiRepository = repository;
        mWifiTest = test;
    }

    @Override
    public Observable<DiagnosticResult> buildObservable() {
        Observable<WifiData> wifiData = mWifiRepository.getWifiData();
        // Each WifiData maps to the Observable from performTest, and these are merged. Compare
        // PerformWifiDetailedTest, which uses performDetailedTest with a different repository.
        return wifiData.flatMap(mWifiTest::performTest);
    }
}
