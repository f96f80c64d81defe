/*
 * Dagger injector for the treats presenter; injectMembers runs its setupListeners() after
 * construction.
 */
package com.samsung.concierge.treats;

import dagger.MembersInjector;

public final class TreatsPresenter_MembersInjector implements MembersInjector<TreatsPresenter> {
  public static MembersInjector<TreatsPresenter> create() {
    return new TreatsPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(TreatsPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This call is the only injection step; no fields are set here.
    instance.setupListeners();
  }
}
