/*
 * Wraps the module's confirm-page flag as a Factory of Boolean, which the presenter factory reads
 * once per presenter it builds.
 */
package com.samsung.concierge.supports.appointment.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppointmentDetailPresenterModule_ProvideIsConfirmPageFactory implements Factory<Boolean> {
  private final AppointmentDetailPresenterModule module;

  public AppointmentDetailPresenterModule_ProvideIsConfirmPageFactory(AppointmentDetailPresenterModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Boolean get() {  
    // A null Boolean from the module throws a NullPointerException here, so code that receives it
    // never unboxes null.
    return Preconditions.checkNotNull(
        module.provideIsConfirmPage(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(AppointmentDetailPresenterModule module) {  
    return new AppointmentDetailPresenterModule_ProvideIsConfirmPageFactory(module);
  }
}
