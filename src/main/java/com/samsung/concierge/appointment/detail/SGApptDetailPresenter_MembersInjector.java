package com.samsung.concierge.appointment.detail;

import dagger.MembersInjector;

/**
 * Runs the presenter's injected method setupListeners(), which hands the presenter to its view.
 */
public final class SGApptDetailPresenter_MembersInjector implements MembersInjector<SGApptDetailPresenter> {

  public static MembersInjector<SGApptDetailPresenter> create() {
    return new SGApptDetailPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(SGApptDetailPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }
}
