package com.samsung.concierge.supports.appointment.main;

import dagger.MembersInjector;

/**
 * Runs the presenter's injected method setupListeners(), which hands the presenter to its view.
 */
public final class AppointmentPresenter_MembersInjector implements MembersInjector<AppointmentPresenter> {

  public static MembersInjector<AppointmentPresenter> create() {
    return new AppointmentPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(AppointmentPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }
}
