package com.samsung.concierge.home;

import dagger.MembersInjector;

/**
 * Runs the presenter's setupListeners() after construction, which hands the presenter to its view.
 */
public final class HomePresenter_MembersInjector implements MembersInjector<HomePresenter> {
  public static MembersInjector<HomePresenter> create() {
    return new HomePresenter_MembersInjector();
  }

  @Override
  public void injectMembers(HomePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }
}
