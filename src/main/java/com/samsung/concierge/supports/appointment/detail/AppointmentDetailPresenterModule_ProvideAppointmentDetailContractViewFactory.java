/*
 * Supplies the AppointmentDetailContract.View held by an AppointmentDetailPresenterModule as an
 * injectable Factory: create wraps the module, and each get asks the module again without caching.
 */
package com.samsung.concierge.supports.appointment.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppointmentDetailPresenterModule_ProvideAppointmentDetailContractViewFactory implements Factory<AppointmentDetailContract.View> {
  private final AppointmentDetailPresenterModule module;

  public AppointmentDetailPresenterModule_ProvideAppointmentDetailContractViewFactory(AppointmentDetailPresenterModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public AppointmentDetailContract.View get() {  
    // A null from the module's method becomes a NullPointerException carrying this message instead
    // of being passed on to the presenter.
    return Preconditions.checkNotNull(
        module.provideAppointmentDetailContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppointmentDetailContract.View> create(AppointmentDetailPresenterModule module) {  
    return new AppointmentDetailPresenterModule_ProvideAppointmentDetailContractViewFactory(module);
  }
}
