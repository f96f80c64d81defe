/*
 * Dagger factory that builds a BluetoothPresenter around whatever use case the provider returns,
 * and create wraps the provider in a new factory.
 */
package com.samsung.concierge.diagnostic.presentation.presenter;

import com.samsung.concierge.diagnostic.domain.interactors.IDiagnosticUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BluetoothPresenter_Factory implements Factory<BluetoothPresenter> {

    public BluetoothPresenter_Factory(Provider<IDiagnosticUseCase> bluetoothTestProvider) {
        // Checked only with JVM assertions enabled; otherwise a null provider fails later in get.
        assert bluetoothTestProvider != null;
        this.bluetoothTestProvider = bluetoothTestProvider;
    }

    @Override
    public BluetoothPresenter get() {
        return new BluetoothPresenter(bluetoothTestProvider.get());
    }

    public static Factory<BluetoothPresenter> create(Provider<IDiagnosticUseCase> bluetoothTestProvider) {
        return new BluetoothPresenter_Factory(bluetoothTestProvider);
    }

    private final Provider<IDiagnosticUseCase> bluetoothTestProvider;
}
