package com.samsung.concierge.locateus.detail;

import dagger.MembersInjector;

/**
 * Runs the presenter's setupListeners() after construction, which hands the presenter to its view.
 */
public final class StoreDetailPresenter_MembersInjector implements MembersInjector<StoreDetailPresenter> {
  public static MembersInjector<StoreDetailPresenter> create() {
    return new StoreDetailPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(StoreDetailPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }
}
