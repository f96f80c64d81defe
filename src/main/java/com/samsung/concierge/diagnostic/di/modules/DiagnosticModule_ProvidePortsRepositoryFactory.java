/*
 * Supplies IPortsRepository instances from a PortsDataRepository provider by way of
 * DiagnosticModule.providePortsRepository. Each get() evaluates the provider first, then the
 * module method, then the null check. An exception thrown while building the data repository
 * therefore propagates before any module code runs.
 */
package com.samsung.concierge.diagnostic.di.modules;

import com.samsung.concierge.diagnostic.data.repository.PortsDataRepository;
import com.samsung.concierge.diagnostic.domain.repository.IPortsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DiagnosticModule_ProvidePortsRepositoryFactory
    implements Factory<IPortsRepository> {
  private final DiagnosticModule module;
  private final Provider<PortsDataRepository> portsDataRepositoryProvider;

  public DiagnosticModule_ProvidePortsRepositoryFactory(
      DiagnosticModule module,
      Provider<PortsDataRepository> portsDataRepositoryProvider) {
    assert module != null;
    this.module = module;
    assert portsDataRepositoryProvider != null;
    this.portsDataRepositoryProvider = portsDataRepositoryProvider;
  }

  @Override
  public IPortsRepository get() {
    // A null from providePortsRepository becomes a NullPointerException with this message, so
    // consumers of IPortsRepository never receive null from here.
    return Preconditions.checkNotNull(
        module.providePortsRepository(portsDataRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IPortsRepository> create(
      DiagnosticModule module,
      Provider<PortsDataRepository> portsDataRepositoryProvider) {
    return new DiagnosticModule_ProvidePortsRepositoryFactory(
        module, portsDataRepositoryProvider);
  }
}
