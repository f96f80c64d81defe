/*
 * Runs the detailed Wi-Fi check: Wi-Fi data from the detail repository goes to the test object's
 * detailed method, which produces diagnostic results. The executor threads go to the base use
 * case.
 */
package com.samsung.concierge.diagnostic.domain.interactors;

import com.samsung.concierge.diagnostic.domain.entities.DiagnosticResult;
import com.samsung.concierge.diagnostic.domain.entities.WifiData;
import com.samsung.concierge.diagnostic.domain.mappers.WifiTestImpl;
import com.samsung.concierge.diagnostic.domain.repository.IWifiDetailRepository;
import com.samsung.concierge.diagnostic.executor.PostExecutionThread;
import com.samsung.concierge.diagnostic.executor.SubscriptionThread;

import rx.Observable;

public class PerformWifiDetailedTest extends IDiagnosticUseCase<DiagnosticResult> {

    /**
     * This field uses the detail repository interface, unlike PerformWifiTest. The WifiTestImpl
     * type is shared with that class.
     */
    private IWifiDetailRepository mWifiRepository;
    private WifiTestImpl mWifiTest;

    public PerformWifiDetailedTest(IWifiDetailRepository repository, WifiTestImpl test, SubscriptionThread subExecutionThread, PostExecutionThread postExecutionThread) {
        super(subExecutionThread, postExecutionThread);
        mWifiRepository = repository;
        mWifiTest = test;
    }

    @Override
    public Observable<DiagnosticResult> buildObservable() {
        Observable<WifiData> wifiData = mWifiRepository.getWifiData();
        // This calls performDetailedTest rather than performTest, and the returned streams are
        // merged by flatMap.
        return wifiData.flatMap(mWifiTest::performDetailedTest);
    }
}
