/*
 * Dagger factory that builds an AutoPresenter from seven use case providers. The constructor
 * stores each provider. get calls every provider once per presenter and passes the results in the
 * presenter's constructor order. create wraps the providers in a new factory.
 */
package com.samsung.concierge.diagnostic.presentation.presenter;

import com.samsung.concierge.diagnostic.domain.interactors.IDiagnosticUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutoPresenter_Factory implements Factory<AutoPresenter> {

    public AutoPresenter_Factory(Provider<IDiagnosticUseCase> accelTestProvider, Provider<IDiagnosticUseCase> gyroTestProvider, Provider<IDiagnosticUseCase> batteryTestProvider, Provider<IDiagnosticUseCase> headphoneTestProvider, Provider<IDiagnosticUseCase> usbTestProvider, Provider<IDiagnosticUseCase> bluetoothTestProvider, Provider<IDiagnosticUseCase> wifiTestProvider) {
        // Each assert only runs with JVM assertions enabled; without them a null provider is
        // stored and fails only when get dereferences it.
        assert accelTestProvider != null;
        this.accelTestProvider = accelTestProvider;
        assert gyroTestProvider != null;
        this.gyroTestProvider = gyroTestProvider;
        assert batteryTestProvider != null;
        this.batteryTestProvider = batteryTestProvider;
        assert headphoneTestProvider != null;
        this.headphoneTestProvider = headphoneTestProvider;
        assert usbTestProvider != null;
        this.usbTestProvider = usbTestProvider;
        assert bluetoothTestProvider != null;
        this.bluetoothTestProvider = bluetoothTestProvider;
        assert wifiTestProvider != null;
        this.wifiTestProvider = wifiTestProvider;
    }

    @Override
    public AutoPresenter get() {
       // Argument order must follow AutoPresenter's constructor, not the field order: accel, gyro,
       // battery, headphone, usb, bluetooth, wifi. All seven share one type, so a swap still
       // compiles but wires tests to the wrong slots.
       return new AutoPresenter(
                accelTestProvider.get(),
                gyroTestProvider.get(),
                batteryTestProvider.get(),
                headphoneTestProvider.get(),
                usbTestProvider.get(),
                bluetoothTestProvider.get(),
                wifiTestProvider.get()
        );
    }

    /**
     * Builds a new factory on each call, with providers in the same order as the constructor.
     */
    public static Factory<AutoPresenter> create(Provider<IDiagnosticUseCase> accelTestProvider, Provider<IDiagnosticUseCase> gyroTestProvider, Provider<IDiagnosticUseCase> batteryTestProvider, Provider<IDiagnosticUseCase> headphoneTestProvider, Provider<IDiagnosticUseCase> usbTestProvider, Provider<IDiagnosticUseCase> bluetoothTestProvider, Provider<IDiagnosticUseCase> wifiTestProvider) {
        return new AutoPresenter_Factory(accelTestProvider, gyroTestProvider, batteryTestProvider, headphoneTestProvider, usbTestProvider, bluetoothTestProvider, wifiTestProvider);
    }

    /**
     * Held for the factory's lifetime and queried once per get call.
     */
    private final Provider<IDiagnosticUseCase> accelTestProvider;
    private final Provider<IDiagnosticUseCase> gyroTestProvider;
    private final Provider<IDiagnosticUseCase> batteryTestProvider;
    private final Provider<IDiagnosticUseCase> headphoneTestProvider;
    private final Provider<IDiagnosticUseCase> usbTestProvider;
    private final Provider<IDiagnosticUseCase> bluetoothTestProvider;
    private final Provider<IDiagnosticUseCase> wifiTestProvider;
}
