/*
 * Dagger injector that runs the rewards presenter's setupListeners() on a presenter that has
 * already been constructed.
 */
package com.samsung.concierge.rewards;

import dagger.MembersInjector;

public final class RewardsPresenter_MembersInjector implements MembersInjector<RewardsPresenter> {
  public static MembersInjector<RewardsPresenter> create() {
    return new RewardsPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(RewardsPresenter instance) {
    // A null presenter fails here with a clear message instead of inside setupListeners().
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }
}
