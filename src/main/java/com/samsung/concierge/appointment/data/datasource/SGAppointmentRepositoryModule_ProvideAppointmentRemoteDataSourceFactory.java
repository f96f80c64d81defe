/*
 * Supplies the SGAppointmentDataSource by calling the module's provide method on each get(),
 * passing it the remote data source taken from the provider. If the module returns null,
 * checkNotNull throws a NullPointerException carrying the given message instead of handing the
 * null on.
 */
package com.samsung.concierge.appointment.data.datasource;

import com.samsung.concierge.appointment.data.datasource.remote.SGAppointmentRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SGAppointmentRepositoryModule_ProvideAppointmentRemoteDataSourceFactory implements Factory<SGAppointmentDataSource> {
  private final SGAppointmentRepositoryModule module;
  private final Provider<SGAppointmentRemoteDataSource> appointmentRemoteDataSourceProvider;
  public SGAppointmentRepositoryModule_ProvideAppointmentRemoteDataSourceFactory(SGAppointmentRepositoryModule module, Provider<SGAppointmentRemoteDataSource> appointmentRemoteDataSourceProvider) {
    assert module != null;
    this.module = module;
    assert appointmentRemoteDataSourceProvider != null;
    this.appointmentRemoteDataSourceProvider = appointmentRemoteDataSourceProvider;
  }
  @Override
  public SGAppointmentDataSource get() {
    // The provider is read on every call, so whether callers share one instance depends on how
    // that provider is scoped.
    return Preconditions.checkNotNull(module.provideAppointmentRemoteDataSource(appointmentRemoteDataSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  public static Factory<SGAppointmentDataSource> create(SGAppointmentRepositoryModule module, Provider<SGAppointmentRemoteDataSource> appointmentRemoteDataSourceProvider) {
    return new SGAppointmentRepositoryModule_ProvideAppointmentRemoteDataSourceFactory(module, appointmentRemoteDataSourceProvider);
  }
}
