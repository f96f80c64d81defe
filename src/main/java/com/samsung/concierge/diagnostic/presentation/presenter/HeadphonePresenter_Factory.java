/*
 * Dagger factory that wires a provided use case into a new presenter each time get is called.
 */
package com.samsung.concierge.diagnostic.presentation.presenter;

import com.samsung.concierge.diagnostic.domain.interactors.IDiagnosticUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HeadphonePresenter_Factory implements Factory<HeadphonePresenter> {
  private final Provider<IDiagnosticUseCase> headphoneTestProvider;

  public HeadphonePresenter_Factory(Provider<IDiagnosticUseCase> headphoneTestProvider) {  
    // This assertion only runs with JVM assertions enabled; when they are off, a null provider
    // shows up at the first get.
    assert headphoneTestProvider != null;
    this.headphoneTestProvider = headphoneTestProvider;
  }

  @Override
  public HeadphonePresenter get() {  
    // Each call yields a new presenter, and its constructor resets the shared static pass flag.
    return new HeadphonePresenter(headphoneTestProvider.get());
  }

  public static Factory<HeadphonePresenter> create(Provider<IDiagnosticUseCase> headphoneTestProvider) {  
    return new HeadphonePresenter_Factory(headphoneTestProvider);
  }
}
