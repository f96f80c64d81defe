/*
 * Dagger factory that takes a use case from its provider and builds a new presenter on every get.
 */
package com.samsung.concierge.diagnostic.presentation.presenter;

import com.samsung.concierge.diagnostic.domain.interactors.IDiagnosticUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WifiPresenter_Factory implements Factory<WifiPresenter> {
  private final Provider<IDiagnosticUseCase> wifiTestProvider;

  public WifiPresenter_Factory(Provider<IDiagnosticUseCase> wifiTestProvider) {  
    // This check runs only when JVM assertions are enabled.
    assert wifiTestProvider != null;
    this.wifiTestProvider = wifiTestProvider;
  }

  @Override
  public WifiPresenter get() {  
    // Each call creates a new presenter, whose constructor resets the static pass flag.
    return new WifiPresenter(wifiTestProvider.get());
  }

  public static Factory<WifiPresenter> create(Provider<IDiagnosticUseCase> wifiTestProvider) {  
    return new WifiPresenter_Factory(wifiTestProvider);
  }
}
