/*
 * Dagger factory that pulls a use case from its provider and builds a new presenter on each get.
 */
package com.samsung.concierge.diagnostic.presentation.presenter;

import com.samsung.concierge.diagnostic.domain.interactors.IDiagnosticUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UsbPresenter_Factory implements Factory<UsbPresenter> {
  private final Provider<IDiagnosticUseCase> usbTestProvider;

  public UsbPresenter_Factory(Provider<IDiagnosticUseCase> usbTestProvider) {  
    // Only enforced when JVM assertions are on.
    assert usbTestProvider != null;
    this.usbTestProvider = usbTestProvider;
  }

  @Override
  public UsbPresenter get() {  
    // A new presenter is made every time, which also resets its shared static pass flag.
    return new UsbPresenter(usbTestProvider.get());
  }

  public static Factory<UsbPresenter> create(Provider<IDiagnosticUseCase> usbTestProvider) {  
    return new UsbPresenter_Factory(usbTestProvider);
  }
}
