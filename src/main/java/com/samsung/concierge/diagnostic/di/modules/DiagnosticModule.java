/*
 * Binds each diagnostic domain repository interface to its data-layer implementation for
 * dependency injection. Each of the seven provide methods takes the concrete repository and
 * returns that same reference typed as its interface, so no new object is made here. The matching
 * DiagnosticModule_Provide...Factory classes call these methods with an instance taken from a
 * Provider and reject a null result.
 */
package com.samsung.concierge.diagnostic.di.modules;

import com.samsung.concierge.diagnostic.data.repository.BatteryDataRepository;
import com.samsung.concierge.diagnostic.data.repository.BluetoothDataRepository;
import com.samsung.concierge.diagnostic.data.repository.BluetoothDetailDataRepository;
import com.samsung.concierge.diagnostic.data.repository.PortsDataRepository;
import com.samsung.concierge.diagnostic.data.repository.SensorDataRepository;
import com.samsung.concierge.diagnostic.data.repository.WifiDataRepository;
import com.samsung.concierge.diagnostic.data.repository.WifiDetailDataRepository;
import com.samsung.concierge.diagnostic.domain.repository.IBatteryRepository;
import com.samsung.concierge.diagnostic.domain.repository.IBluetoothDetailRepository;
import com.samsung.concierge.diagnostic.domain.repository.IBluetoothRepository;
import com.samsung.concierge.diagnostic.domain.repository.IPortsRepository;
import com.samsung.concierge.diagnostic.domain.repository.ISensorRepository;
import com.samsung.concierge.diagnostic.domain.repository.IWifiDetailRepository;
import com.samsung.concierge.diagnostic.domain.repository.IWifiRepository;

/**
 * Holds no state, so one instance can serve every factory. The methods are package-private, which
 * limits direct callers to this package, where the factories live.
 */
public class DiagnosticModule {

    ISensorRepository provideSensorRepository(SensorDataRepository repository) {
        return repository;
    }

    IBatteryRepository provideBatteryRepository(BatteryDataRepository repository) {
        return repository;
    }

    IPortsRepository providePortsRepository(PortsDataRepository repository) {
        return repository;
    }

    IBluetoothRepository provideBluetoothRepository(BluetoothDataRepository repository) {
        return repository;
    }

    /**
     * The detail repositories are bound by methods separate from the plain ones, so each interface
     * resolves to its own implementation class.
     */
    IBluetoothDetailRepository provideBluetoothDetailRepository(BluetoothDetailDataRepository repository) {
        return repository;
    }

    IWifiRepository provideWifiRepository(WifiDataRepository repository) {
        return repository;
    }

    IWifiDetailRepository provideWifiDetailRepository(WifiDetailDataRepository repository) {
        return repository;
    }
}
