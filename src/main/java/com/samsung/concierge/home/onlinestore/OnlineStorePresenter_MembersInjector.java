package com.samsung.concierge.home.onlinestore;

import dagger.MembersInjector;

/**
 * Runs the presenter's setupListeners() after construction, which hands the presenter to its view.
 */
public final class OnlineStorePresenter_MembersInjector implements MembersInjector<OnlineStorePresenter> {
  public static MembersInjector<OnlineStorePresenter> create() {
    return new OnlineStorePresenter_MembersInjector();
  }

  @Override
  public void injectMembers(OnlineStorePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }
}
