package com.samsung.concierge.appointment.book;

import dagger.MembersInjector;

/**
 * Runs the presenter's injected method setupListeners(), which hands the presenter to its view.
 */
public final class SGBookApptPresenter_MembersInjector implements MembersInjector<SGBookApptPresenter> {

  public static MembersInjector<SGBookApptPresenter> create() {
    return new SGBookApptPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(SGBookApptPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }
}
