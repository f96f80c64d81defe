/*
 * Supplies AppointmentDataSource to the injection graph by passing a remote source drawn from its
 * provider through AppointmentRepositoryModule.provideAppointmentRemoteDataSource. Each get()
 * pulls a fresh value from the provider and routes it through the module, so callers receive
 * whatever the module's binding returns.
 */
package com.samsung.concierge.supports.appointment.data.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppointmentRepositoryModule_ProvideAppointmentRemoteDataSourceFactory implements Factory<AppointmentDataSource> {
  private final AppointmentRepositoryModule module;

  private final Provider<AppointmentRemoteDataSource> appointmentRemoteDataSourceProvider;

  public AppointmentRepositoryModule_ProvideAppointmentRemoteDataSourceFactory(
      AppointmentRepositoryModule module,
      Provider<AppointmentRemoteDataSource> appointmentRemoteDataSourceProvider) {
    assert module != null;
    this.module = module;
    assert appointmentRemoteDataSourceProvider != null;
    this.appointmentRemoteDataSourceProvider = appointmentRemoteDataSourceProvider;
  }

  @Override
  public AppointmentDataSource get() {
    // checkNotNull throws with this message if the module method returns null, because the binding
    // is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.provideAppointmentRemoteDataSource(appointmentRemoteDataSourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppointmentDataSource> create(
      AppointmentRepositoryModule module,
      Provider<AppointmentRemoteDataSource> appointmentRemoteDataSourceProvider) {
    return new AppointmentRepositoryModule_ProvideAppointmentRemoteDataSourceFactory(module, appointmentRemoteDataSourceProvider);
  }
}
