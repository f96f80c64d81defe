/*
 * Creates SGAppointmentRepository instances, each wrapping the data source the provider gives at
 * that moment; get() builds a new repository on every call, so each one keeps its own separate
 * caches.
 */
package com.samsung.concierge.appointment.data.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SGAppointmentRepository_Factory implements Factory<SGAppointmentRepository> {
  private final Provider<SGAppointmentDataSource> apptRemoteDataSourceProvider;

  public SGAppointmentRepository_Factory(
      Provider<SGAppointmentDataSource> apptRemoteDataSourceProvider) {
    assert apptRemoteDataSourceProvider != null;
    this.apptRemoteDataSourceProvider = apptRemoteDataSourceProvider;
  }

  @Override
  public SGAppointmentRepository get() {
    return new SGAppointmentRepository(apptRemoteDataSourceProvider.get());
  }

  public static Factory<SGAppointmentRepository> create(
      Provider<SGAppointmentDataSource> apptRemoteDataSourceProvider) {
    return new SGAppointmentRepository_Factory(apptRemoteDataSourceProvider);
  }

  /**
   * Builds a repository from a data source that has already been resolved, without going through
   * the provider.
   */
  public static SGAppointmentRepository newSGAppointmentRepository(
      SGAppointmentDataSource apptRemoteDataSource) {
    return new SGAppointmentRepository(apptRemoteDataSource);
  }
}
