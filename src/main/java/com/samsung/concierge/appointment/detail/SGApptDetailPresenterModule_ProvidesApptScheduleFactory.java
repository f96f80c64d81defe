/*
 * Supplies the appointment schedule held by the module each time get is called. The null check
 * turns a module built with no schedule into an immediate exception with the given message,
 * instead of a later failure in code that reads the schedule.
 */
package com.samsung.concierge.appointment.detail;

import com.samsung.concierge.appointment.domain.model.AppointmentSchedule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SGApptDetailPresenterModule_ProvidesApptScheduleFactory
    implements Factory<AppointmentSchedule> {
  private final SGApptDetailPresenterModule module;

  public SGApptDetailPresenterModule_ProvidesApptScheduleFactory(SGApptDetailPresenterModule module) {
    // The assert only runs when assertions are enabled, so a null module can slip through here and
    // fail first in get.
    assert module != null;
    this.module = module;
  }

  @Override
  public AppointmentSchedule get() {
    return Preconditions.checkNotNull(
        module.providesApptSchedule(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation point that wraps the given module; each call makes a new factory.
   */
  public static Factory<AppointmentSchedule> create(SGApptDetailPresenterModule module) {
    return new SGApptDetailPresenterModule_ProvidesApptScheduleFactory(module);
  }
}
