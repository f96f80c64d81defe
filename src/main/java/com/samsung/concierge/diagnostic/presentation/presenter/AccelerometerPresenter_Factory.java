/*
 * Dagger factory that builds an AccelerometerPresenter around whatever use case the provider
 * returns, and create wraps the provider in a new factory.
 */
package com.samsung.concierge.diagnostic.presentation.presenter;

import com.samsung.concierge.diagnostic.domain.interactors.IDiagnosticUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccelerometerPresenter_Factory implements Factory<AccelerometerPresenter> {

    public AccelerometerPresenter_Factory(Provider<IDiagnosticUseCase> accelTestProvider) {
        // The assert only runs when the JVM has assertions enabled; otherwise a null provider is
        // stored and fails later in get.
        assert accelTestProvider != null;
        this.accelTestProvider = accelTestProvider;
    }

    @Override
    public AccelerometerPresenter get() {
        return new AccelerometerPresenter(accelTestProvider.get());
    }

    public static Factory<AccelerometerPresenter> create(Provider<IDiagnosticUseCase> accelTestProvider) {
        return new AccelerometerPresenter_Factory(accelTestProvider);
    }

    private final Provider<IDiagnosticUseCase> accelTestProvider;
}
