package com.samsung.concierge.home.shopnow;

import dagger.MembersInjector;

/**
 * Runs the presenter's setupListeners() after construction, which hands the presenter to its view.
 */
public final class ShopNowPresenter_MembersInjector implements MembersInjector<ShopNowPresenter> {
  public static MembersInjector<ShopNowPresenter> create() {
    return new ShopNowPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(ShopNowPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }
}
