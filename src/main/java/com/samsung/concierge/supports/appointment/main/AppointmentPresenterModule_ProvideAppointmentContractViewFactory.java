/*
 * Adapts AppointmentPresenterModule into a Factory: each get() asks the module for its view and
 * throws a NullPointerException if the module returns null.
 */
package com.samsung.concierge.supports.appointment.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppointmentPresenterModule_ProvideAppointmentContractViewFactory implements Factory<AppointmentContract.View> {
  private final AppointmentPresenterModule module;

  public AppointmentPresenterModule_ProvideAppointmentContractViewFactory(AppointmentPresenterModule module) {  
    // This runs only when the JVM has assertions enabled. Otherwise a null module is stored, and
    // the failure shows up later as a NullPointerException in get().
    assert module != null;
    this.module = module;
  }

  @Override 
  public AppointmentContract.View get() {  
    return Preconditions.checkNotNull(
        module.provideAppointmentContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppointmentContract.View> create(AppointmentPresenterModule module) {  
    return new AppointmentPresenterModule_ProvideAppointmentContractViewFactory(module);
  }
}
