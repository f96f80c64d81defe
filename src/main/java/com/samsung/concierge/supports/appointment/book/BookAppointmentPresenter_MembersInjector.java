package com.samsung.concierge.supports.appointment.book;

import dagger.MembersInjector;

/**
 * Runs the presenter's injected method setupListeners(), which hands the presenter to its view.
 */
public final class BookAppointmentPresenter_MembersInjector implements MembersInjector<BookAppointmentPresenter> {

  public static MembersInjector<BookAppointmentPresenter> create() {
    return new BookAppointmentPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(BookAppointmentPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }
}
