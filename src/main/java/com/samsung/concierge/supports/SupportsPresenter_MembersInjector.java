package com.samsung.concierge.supports;

import dagger.MembersInjector;

/**
 * Runs the presenter's injected method setupListeners(), which hands the presenter to its view.
 */
public final class SupportsPresenter_MembersInjector implements MembersInjector<SupportsPresenter> {

  public static MembersInjector<SupportsPresenter> create() {
    return new SupportsPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(SupportsPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }
}
