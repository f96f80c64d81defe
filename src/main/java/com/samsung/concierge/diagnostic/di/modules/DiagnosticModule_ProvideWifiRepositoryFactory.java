/*
 * Supplies IWifiRepository instances by feeding a WifiDataRepository from its provider into
 * DiagnosticModule.provideWifiRepository and rejecting a null result.
 */
package com.samsung.concierge.diagnostic.di.modules;

import com.samsung.concierge.diagnostic.data.repository.WifiDataRepository;
import com.samsung.concierge.diagnostic.domain.repository.IWifiRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DiagnosticModule_ProvideWifiRepositoryFactory
    implements Factory<IWifiRepository> {
  private final DiagnosticModule module;

  private final Provider<WifiDataRepository> wifiDataRepositoryProvider;

  public DiagnosticModule_ProvideWifiRepositoryFactory(
      DiagnosticModule module, Provider<WifiDataRepository> wifiDataRepositoryProvider) {
    assert module != null;
    this.module = module;
    assert wifiDataRepositoryProvider != null;
    this.wifiDataRepositoryProvider = wifiDataRepositoryProvider;
  }

  @Override
  public IWifiRepository get() {
    // No caching happens here: every get() re-evaluates the provider, so sharing of the repository
    // depends entirely on how that provider was built.
    return Preconditions.checkNotNull(
        module.provideWifiRepository(wifiDataRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds a fresh factory each time it is called, with the same assertion checks as the
   * constructor.
   */
  public static Factory<IWifiRepository> create(
      DiagnosticModule module, Provider<WifiDataRepository> wifiDataRepositoryProvider) {
    return new DiagnosticModule_ProvideWifiRepositoryFactory(module, wifiDataRepositoryProvider);
  }
}
