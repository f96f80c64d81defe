/*
 * Builds the remote appointment data source on demand, taking the booking and CMS services from
 * their providers at the moment get() is called.
 */
package com.samsung.concierge.appointment.data.datasource.remote;

import com.samsung.concierge.data.net.ApptBookingService;
import com.samsung.concierge.data.net.CmsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SGAppointmentRemoteDataSource_Factory
        implements Factory<SGAppointmentRemoteDataSource> {
  private final Provider<ApptBookingService> appointmentServiceProvider;

  private final Provider<CmsService> cmsServiceProvider;

  public SGAppointmentRemoteDataSource_Factory(
      Provider<ApptBookingService> appointmentServiceProvider,
      Provider<CmsService> cmsServiceProvider) {
    // Java assert statements run only when assertions are enabled for the JVM.
    assert appointmentServiceProvider != null;
    this.appointmentServiceProvider = appointmentServiceProvider;
    assert cmsServiceProvider != null;
    this.cmsServiceProvider = cmsServiceProvider;
  }

  @Override
  public SGAppointmentRemoteDataSource get() {
    // Nothing is cached here: each call asks both providers again and returns a new instance.
    return new SGAppointmentRemoteDataSource(
        appointmentServiceProvider.get(), cmsServiceProvider.get());
  }

  /**
   * Static shortcut that does the same as calling the constructor.
   */
  public static Factory<SGAppointmentRemoteDataSource> create(
      Provider<ApptBookingService> appointmentServiceProvider,
      Provider<CmsService> cmsServiceProvider) {
    return new SGAppointmentRemoteDataSource_Factory(appointmentServiceProvider, cmsServiceProvider);
  }
}
