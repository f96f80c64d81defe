/*
 * Supplies IWifiDetailRepository instances: get() obtains a WifiDetailDataRepository from its
 * provider and returns it through DiagnosticModule.provideWifiDetailRepository after a null check.
 * It is wired separately from the plain Wifi repository factory, so each interface has its own
 * source.
 */
package com.samsung.concierge.diagnostic.di.modules;

import com.samsung.concierge.diagnostic.data.repository.WifiDetailDataRepository;
import com.samsung.concierge.diagnostic.domain.repository.IWifiDetailRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DiagnosticModule_ProvideWifiDetailRepositoryFactory
    implements Factory<IWifiDetailRepository> {
  private final DiagnosticModule module;
  private final Provider<WifiDetailDataRepository> wifiDetailDataRepositoryProvider;

  public DiagnosticModule_ProvideWifiDetailRepositoryFactory(
      DiagnosticModule module,
      Provider<WifiDetailDataRepository> wifiDetailDataRepositoryProvider) {
    // These assertions act only when enabled at run time. With them off, a null module or provider
    // is kept and the failure moves to the first get().
    assert module != null;
    this.module = module;
    assert wifiDetailDataRepositoryProvider != null;
    this.wifiDetailDataRepositoryProvider = wifiDetailDataRepositoryProvider;
  }

  @Override
  public IWifiDetailRepository get() {
    return Preconditions.checkNotNull(
        module.provideWifiDetailRepository(wifiDetailDataRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IWifiDetailRepository> create(
      DiagnosticModule module,
      Provider<WifiDetailDataRepository> wifiDetailDataRepositoryProvider) {
    return new DiagnosticModule_ProvideWifiDetailRepositoryFactory(
        module, wifiDetailDataRepositoryProvider);
  }
}
