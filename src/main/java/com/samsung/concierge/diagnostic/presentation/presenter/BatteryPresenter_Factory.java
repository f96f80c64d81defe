/*
 * Dagger factory that builds a BatteryPresenter around whatever use case the provider returns, and
 * create wraps the provider in a new factory.
 */
package com.samsung.concierge.diagnostic.presentation.presenter;

import com.samsung.concierge.diagnostic.domain.interactors.IDiagnosticUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BatteryPresenter_Factory implements Factory<BatteryPresenter> {

    public BatteryPresenter_Factory(Provider<IDiagnosticUseCase> batteryTestProvider) {
        // Only checked when JVM assertions are enabled; otherwise a null provider fails in get.
        assert batteryTestProvider != null;
        this.batteryTestProvider = batteryTestProvider;
    }

    @Override
    public BatteryPresenter get() {
        return new BatteryPresenter(batteryTestProvider.get());
    }

    public static Factory<BatteryPresenter> create(Provider<IDiagnosticUseCase> batteryTestProvider) {
        return new BatteryPresenter_Factory(batteryTestProvider);
    }

    private final Provider<IDiagnosticUseCase> batteryTestProvider;
}
