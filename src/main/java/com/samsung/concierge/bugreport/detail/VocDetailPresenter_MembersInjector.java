package com.samsung.concierge.bugreport.detail;

import dagger.MembersInjector;

/**
 * Runs the presenter's setupListeners() after construction, which hands the presenter to its view.
 */
public final class VocDetailPresenter_MembersInjector implements MembersInjector<VocDetailPresenter> {
  public static MembersInjector<VocDetailPresenter> create() {
    return new VocDetailPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(VocDetailPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }
}
