/*
 * Checks the USB port: USB data from a ports repository is mapped to diagnostic results by the
 * test object. The executor threads go to the base use case, and buildObservable chains the two
 * steps with flatMap.
 */
package com.samsung.concierge.diagnostic.domain.interactors;

import com.samsung.concierge.diagnostic.domain.entities.DiagnosticResult;
import com.samsung.concierge.diagnostic.domain.entities.UsbData;
import com.samsung.concierge.diagnostic.domain.mappers.UsbTestImpl;
import com.samsung.concierge.diagnostic.domain.repository.IPortsRepository;
import com.samsung.concierge.diagnostic.executor.PostExecutionThread;
import com.samsung.concierge.diagnostic.executor.SubscriptionThread;

import rx.Observable;

public class PerformUsbTest extends IDiagnosticUseCase<DiagnosticResult> {

    private IPortsRepository mPortsRepository;
    private UsbTestImpl mUsbTest;

    public PerformUsbTest (IPortsRepository repository, UsbTestImpl test, SubscriptionThread subExecutionThread, PostExecutionThread postExecutionThread) {
        super(subExecutionThread, postExecutionThread);
        mPortsRepository = repository;
        mUsbTest = test;
    }

    @Override
    public Observable<DiagnosticResult> buildObservable() {
        Observable<UsbData> usbData = mPortsRepository.getUsbData();
        // Every UsbData emission becomes the Observable from performTest. The merged output
        // carries all their results, or the first error.
        return usbData.flatMap(mUsbTest::performTest);
    }
}
