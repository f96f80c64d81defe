/*
 * Builds the diagnostic use cases, each pairing a domain repository with a result mapper and the
 * two execution-thread objects. Ten provide methods each construct a new concrete use case and
 * return it as IDiagnosticUseCase, so every call yields a distinct object and callers see only the
 * interface. Related tests share a repository type: the sensor repository feeds accelerometer and
 * gyroscope, the ports repository feeds headphone and USB, and the battery repository feeds both
 * battery tests. Factories such as SensorModule_ProvideBatteryDetailedTestFactory invoke these
 * methods with arguments taken from their providers.
 */
package com.samsung.concierge.diagnostic.di.modules;

import com.samsung.concierge.diagnostic.domain.interactors.IDiagnosticUseCase;
import com.samsung.concierge.diagnostic.domain.interactors.PerformAccelerometerTest;
import com.samsung.concierge.diagnostic.domain.interactors.PerformBatteryTest;
import com.samsung.concierge.diagnostic.domain.interactors.PerformBluetoothTest;
import com.samsung.concierge.diagnostic.domain.interactors.PerformDetailedBatteryTest;
import com.samsung.concierge.diagnostic.domain.interactors.PerformDetailedBluetoothTest;
import com.samsung.concierge.diagnostic.domain.interactors.PerformGyroscopeTest;
import com.samsung.concierge.diagnostic.domain.interactors.PerformHeadphoneTest;
import com.samsung.concierge.diagnostic.domain.interactors.PerformUsbTest;
import com.samsung.concierge.diagnostic.domain.interactors.PerformWifiDetailedTest;
import com.samsung.concierge.diagnostic.domain.interactors.PerformWifiTest;
import com.samsung.concierge.diagnostic.domain.mappers.AccelerometerTestImpl;
import com.samsung.concierge.diagnostic.domain.mappers.BatteryTestImpl;
import com.samsung.concierge.diagnostic.domain.mappers.BluetoothTestImpl;
import com.samsung.concierge.diagnostic.domain.mappers.GyroscopeTestImpl;
import com.samsung.concierge.diagnostic.domain.mappers.HeadphoneTestImpl;
import com.samsung.concierge.diagnostic.domain.mappers.UsbTestImpl;
import com.samsung.concierge.diagnostic.domain.mappers.WifiTestImpl;
import com.samsung.concierge.diagnostic.domain.repository.IBatteryRepository;
import com.samsung.concierge.diagnostic.domain.repository.IBluetoothDetailRepository;
import com.samsung.concierge.diagnostic.domain.repository.IBluetoothRepository;
import com.samsung.concierge.diagnostic.domain.repository.IPortsRepository;
import com.samsung.concierge.diagnostic.domain.repository.ISensorRepository;
import com.samsung.concierge.diagnostic.domain.repository.IWifiDetailRepository;
import com.samsung.concierge.diagnostic.domain.repository.IWifiRepository;
import com.samsung.concierge.diagnostic.executor.PostExecutionThread;
import com.samsung.concierge.diagnostic.executor.SubscriptionThread;

/**
 * Stateless. All ten methods share the same return type, so only the method called tells one use
 * case from another.
 */
public class SensorModule {

    /**
     * The accelerometer and gyroscope tests take the same ISensorRepository type and differ only
     * in the mapper and the concrete use case class.
     */
    IDiagnosticUseCase providePerformAccelerometerTest(ISensorRepository sensorRepository,
                                                     AccelerometerTestImpl accelerometerTest,
                                                     SubscriptionThread subscriptionThread,
                                                     PostExecutionThread postExecutionThread) {
        // A new use case object is built on every call, so no use case instance is reused between
        // calls.
        return new PerformAccelerometerTest(sensorRepository,
                accelerometerTest, subscriptionThread, postExecutionThread);
    }

    IDiagnosticUseCase providePerformGyroscopeTest(ISensorRepository sensorRepository,
                                                     GyroscopeTestImpl gyroscopeTest,
                                                     SubscriptionThread subscriptionThread,
                                                     PostExecutionThread postExecutionThread) {
        return new PerformGyroscopeTest(sensorRepository,
                gyroscopeTest, subscriptionThread, postExecutionThread);
    }

    /**
     * Both battery methods take the same IBatteryRepository and BatteryTestImpl. The only
     * difference is whether PerformBatteryTest or PerformDetailedBatteryTest wraps them.
     */
    IDiagnosticUseCase provideBatteryTest(IBatteryRepository batteryRepository,
                                                         BatteryTestImpl batteryTest,
                                                         SubscriptionThread subscriptionThread,
                                                         PostExecutionThread postExecutionThread) {
        return new PerformBatteryTest(batteryRepository,
                batteryTest, subscriptionThread, postExecutionThread);
    }

    /**
     * Kept separate from provideBatteryTest, so the detailed battery factory can call it without
     * going through the basic one.
     */
    IDiagnosticUseCase provideBatteryDetailedTest(IBatteryRepository batteryRepository,
                                                  BatteryTestImpl batteryTest,
                                                  SubscriptionThread subscriptionThread,
                                                  PostExecutionThread postExecutionThread) {
        return new PerformDetailedBatteryTest(batteryRepository,
                batteryTest, subscriptionThread, postExecutionThread);
    }

    /**
     * The headphone and USB tests read from the same IPortsRepository type and are told apart by
     * their mapper and use case class.
     */
    IDiagnosticUseCase provideHeadphoneTest(IPortsRepository portsRepository,
                                                HeadphoneTestImpl headphoneTest,
                                                SubscriptionThread subscriptionThread,
                                                PostExecutionThread postExecutionThread) {
        return new PerformHeadphoneTest(portsRepository,
                headphoneTest, subscriptionThread, postExecutionThread);
    }

    /**
     * PerformUsbTest gets the same ports repository type as the headphone test, so both observe
     * one port data source when the provider returns a shared instance.
     */
    IDiagnosticUseCase provideUsbTest(IPortsRepository portsRepository,
                                             UsbTestImpl usbTest,
                                             SubscriptionThread subscriptionThread,
                                             PostExecutionThread postExecutionThread) {
        return new PerformUsbTest(portsRepository,
                usbTest, subscriptionThread, postExecutionThread);
    }

    /**
     * The plain Bluetooth test uses IBluetoothRepository, while the detailed one uses
     * IBluetoothDetailRepository. Both reuse BluetoothTestImpl as the mapper.
     */
    IDiagnosticUseCase provideBluetoothTest(IBluetoothRepository bluetoothRepository,
                                                  BluetoothTestImpl blueToothTest,
                                                  SubscriptionThread subscriptionThread,
                                                  PostExecutionThread postExecutionThread) {
        return new PerformBluetoothTest(bluetoothRepository,
                blueToothTest, subscriptionThread, postExecutionThread);
    }

    /**
     * Takes the detail repository, which DiagnosticModule binds to BluetoothDetailDataRepository,
     * so this test reads from a different implementation than provideBluetoothTest.
     */
    IDiagnosticUseCase provideBluetoothDetailedTest(IBluetoothDetailRepository bluetoothRepository,
                                            BluetoothTestImpl blueToothTest,
                                            SubscriptionThread subscriptionThread,
                                            PostExecutionThread postExecutionThread) {
        return new PerformDetailedBluetoothTest(bluetoothRepository,
                blueToothTest, subscriptionThread, postExecutionThread);
    }

    /**
     * Wifi mirrors Bluetooth: the plain and detailed tests share WifiTestImpl but take different
     * repository interfaces.
     */
    IDiagnosticUseCase provideWifiTest(IWifiRepository wifiRepository,
                                                WifiTestImpl wifiTest,
                                                SubscriptionThread subscriptionThread,
                                                PostExecutionThread postExecutionThread) {
        return new PerformWifiTest(wifiRepository,
                wifiTest, subscriptionThread, postExecutionThread);
    }

    /**
     * Takes IWifiDetailRepository, which DiagnosticModule binds to WifiDetailDataRepository, and
     * wraps it in PerformWifiDetailedTest.
     */
    IDiagnosticUseCase provideWifiDetailedTest(IWifiDetailRepository wifiRepository,
                                       WifiTestImpl wifiTest,
                                       SubscriptionThread subscriptionThread,
                                       PostExecutionThread postExecutionThread) {
        return new PerformWifiDetailedTest(wifiRepository,
                wifiTest, subscriptionThread, postExecutionThread);
    }

}
