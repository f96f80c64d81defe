/*
 * Supplies IBatteryRepository instances by pulling a BatteryDataRepository from its provider and
 * passing it through DiagnosticModule.provideBatteryRepository. The module and provider are fixed
 * at construction. Each get() call asks the provider again, so whether callers share one
 * repository depends on that provider.
 */
package com.samsung.concierge.diagnostic.di.modules;

import com.samsung.concierge.diagnostic.data.repository.BatteryDataRepository;
import com.samsung.concierge.diagnostic.domain.repository.IBatteryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DiagnosticModule_ProvideBatteryRepositoryFactory implements Factory<IBatteryRepository> {
  private final DiagnosticModule module;
  private final Provider<BatteryDataRepository> batteryDataRepositoryProvider;

  public DiagnosticModule_ProvideBatteryRepositoryFactory(DiagnosticModule module, Provider<BatteryDataRepository> batteryDataRepositoryProvider) {  
    // Java assertions run only when enabled. With them off, a null argument is stored and surfaces
    // as a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert batteryDataRepositoryProvider != null;
    this.batteryDataRepositoryProvider = batteryDataRepositoryProvider;
  }

  @Override
  public IBatteryRepository get() {  
    return Preconditions.checkNotNull(
        module.provideBatteryRepository(batteryDataRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IBatteryRepository> create(DiagnosticModule module, Provider<BatteryDataRepository> batteryDataRepositoryProvider) {  
    return new DiagnosticModule_ProvideBatteryRepositoryFactory(module, batteryDataRepositoryProvider);
  }
}
