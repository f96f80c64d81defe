/*
 * Exposes the Booking that an AppointmentDetailPresenterModule provides as a Factory, so the
 * presenter's factory can pull it each time it builds a presenter.
 */
package com.samsung.concierge.supports.appointment.detail;

import com.samsung.concierge.models.Booking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppointmentDetailPresenterModule_ProvideBookingDetailFactory implements Factory<Booking> {
  private final AppointmentDetailPresenterModule module;

  public AppointmentDetailPresenterModule_ProvideBookingDetailFactory(AppointmentDetailPresenterModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Booking get() {  
    // Calls the module on every get with no caching, and a null booking fails here with a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideBookingDetail(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Booking> create(AppointmentDetailPresenterModule module) {  
    return new AppointmentDetailPresenterModule_ProvideBookingDetailFactory(module);
  }
}
