/*
 * Dagger members injector for the listing presenter: injecting means rejecting null, then calling
 * setupListeners on the given presenter.
 */
package com.samsung.concierge.treats.listing;

import dagger.MembersInjector;

public final class TreatsListingPresenter_MembersInjector implements MembersInjector<TreatsListingPresenter> {
  public static MembersInjector<TreatsListingPresenter> create() {
    return new TreatsListingPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(TreatsListingPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs on an already constructed instance, so setupListeners happens after the presenter's
    // constructor.
    instance.setupListeners();
  }
}
