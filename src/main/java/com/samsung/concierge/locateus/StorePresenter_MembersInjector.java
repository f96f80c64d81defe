package com.samsung.concierge.locateus;

import dagger.MembersInjector;

/**
 * Runs the presenter's setupListeners() after construction, which hands the presenter to its view.
 */
public final class StorePresenter_MembersInjector implements MembersInjector<StorePresenter> {
  public static MembersInjector<StorePresenter> create() {
    return new StorePresenter_MembersInjector();
  }

  @Override
  public void injectMembers(StorePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }
}
