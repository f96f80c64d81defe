package com.samsung.concierge.supports.appointment.detail;

import dagger.MembersInjector;

/**
 * Runs the presenter's injected method setupListeners(), which hands the presenter to its view.
 */
public final class AppointmentDetailPresenter_MembersInjector implements MembersInjector<AppointmentDetailPresenter> {

  public static MembersInjector<AppointmentDetailPresenter> create() {
    return new AppointmentDetailPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(AppointmentDetailPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }
}
