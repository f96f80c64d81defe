package com.samsung.concierge.about;

import dagger.MembersInjector;

/**
 * Runs the presenter's setupListeners() after construction, which hands the presenter to its view.
 */
public final class AboutPresenter_MembersInjector implements MembersInjector<AboutPresenter> {
  public static MembersInjector<AboutPresenter> create() {
    return new AboutPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(AboutPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }
}
