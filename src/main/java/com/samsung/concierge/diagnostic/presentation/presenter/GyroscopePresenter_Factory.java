/*
 * Dagger factory that builds a new presenter on each get, asking the provider for a use case every
 * time.
 */
package com.samsung.concierge.diagnostic.presentation.presenter;

import com.samsung.concierge.diagnostic.domain.interactors.IDiagnosticUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GyroscopePresenter_Factory implements Factory<GyroscopePresenter> {
  private final Provider<IDiagnosticUseCase> gyroTestProvider;

  public GyroscopePresenter_Factory(Provider<IDiagnosticUseCase> gyroTestProvider) {  
    // This check runs only when JVM assertions are enabled.
    assert gyroTestProvider != null;
    this.gyroTestProvider = gyroTestProvider;
  }

  @Override
  public GyroscopePresenter get() {  
    // Because the presenter's constructor resets the static pass flag, each get also clears an
    // earlier result.
    return new GyroscopePresenter(gyroTestProvider.get());
  }

  public static Factory<GyroscopePresenter> create(Provider<IDiagnosticUseCase> gyroTestProvider) {  
    return new GyroscopePresenter_Factory(gyroTestProvider);
  }
}
