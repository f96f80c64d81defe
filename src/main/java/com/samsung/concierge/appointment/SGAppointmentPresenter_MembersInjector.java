package com.samsung.concierge.appointment;

import dagger.MembersInjector;

/**
 * Runs the presenter's injected method setupListeners(), which hands the presenter to its view.
 */
public final class SGAppointmentPresenter_MembersInjector implements MembersInjector<SGAppointmentPresenter> {

  public static MembersInjector<SGAppointmentPresenter> create() {
    return new SGAppointmentPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(SGAppointmentPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }
}
