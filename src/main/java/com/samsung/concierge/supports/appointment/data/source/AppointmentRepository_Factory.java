/*
 * Creates AppointmentRepository instances from a context provider and an AppointmentDataSource
 * provider. The source provider is typed by the interface, so the repository gets whatever the
 * module binds, here the remote source. Each get() builds a new repository.
 */
package com.samsung.concierge.supports.appointment.data.source;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppointmentRepository_Factory implements Factory<AppointmentRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<AppointmentDataSource> appointmentRemoteDataSourceProvider;

  public AppointmentRepository_Factory(
      Provider<Context> contextProvider,
      Provider<AppointmentDataSource> appointmentRemoteDataSourceProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert appointmentRemoteDataSourceProvider != null;
    this.appointmentRemoteDataSourceProvider = appointmentRemoteDataSourceProvider;
  }

  @Override
  public AppointmentRepository get() {
    // Both providers are queried on every call, in constructor argument order.
    return new AppointmentRepository(contextProvider.get(), appointmentRemoteDataSourceProvider.get());
  }

  public static Factory<AppointmentRepository> create(
      Provider<Context> contextProvider,
      Provider<AppointmentDataSource> appointmentRemoteDataSourceProvider) {
    return new AppointmentRepository_Factory(contextProvider, appointmentRemoteDataSourceProvider);
  }
}
