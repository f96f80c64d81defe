/*
 * Supplies ISensorRepository instances by passing a SensorDataRepository from its provider through
 * DiagnosticModule.provideSensorRepository, which returns it unchanged under the interface type.
 * The module and provider are stored once and reused for every get().
 */
package com.samsung.concierge.diagnostic.di.modules;

import com.samsung.concierge.diagnostic.data.repository.SensorDataRepository;
import com.samsung.concierge.diagnostic.domain.repository.ISensorRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DiagnosticModule_ProvideSensorRepositoryFactory implements Factory<ISensorRepository> {
  private final DiagnosticModule module;
  private final Provider<SensorDataRepository> sensorDataRepositoryProvider;

  public DiagnosticModule_ProvideSensorRepositoryFactory(DiagnosticModule module, Provider<SensorDataRepository> sensorDataRepositoryProvider) {  
    assert module != null;
    this.module = module;
    assert sensorDataRepositoryProvider != null;
    this.sensorDataRepositoryProvider = sensorDataRepositoryProvider;
  }

  @Override
  public ISensorRepository get() {  
    // Each call asks the provider again, and this factory caches no instance. A null result is
    // turned into a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideSensorRepository(sensorDataRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ISensorRepository> create(DiagnosticModule module, Provider<SensorDataRepository> sensorDataRepositoryProvider) {  
    return new DiagnosticModule_ProvideSensorRepositoryFactory(module, sensorDataRepositoryProvider);
  }
}
