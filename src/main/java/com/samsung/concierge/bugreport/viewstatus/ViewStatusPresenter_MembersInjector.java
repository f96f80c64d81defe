package com.samsung.concierge.bugreport.viewstatus;

import dagger.MembersInjector;

/**
 * Runs the presenter's setupListeners() after construction, which hands the presenter to its view.
 */
public final class ViewStatusPresenter_MembersInjector implements MembersInjector<ViewStatusPresenter> {
  public static MembersInjector<ViewStatusPresenter> create() {
    return new ViewStatusPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(ViewStatusPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }
}
