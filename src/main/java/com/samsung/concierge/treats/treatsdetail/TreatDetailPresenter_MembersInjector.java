/*
 * Dagger members injector for the treat detail presenter: injecting means rejecting null, then
 * calling setupListeners on the given presenter.
 */
package com.samsung.concierge.treats.treatsdetail;

import dagger.MembersInjector;

public final class TreatDetailPresenter_MembersInjector implements MembersInjector<TreatDetailPresenter> {
  public static MembersInjector<TreatDetailPresenter> create() {
    return new TreatDetailPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(TreatDetailPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs on an already constructed instance, so setupListeners happens after the presenter's
    // constructor.
    instance.setupListeners();
  }
}
