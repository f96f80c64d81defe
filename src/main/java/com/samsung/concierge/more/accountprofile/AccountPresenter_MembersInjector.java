package com.samsung.concierge.more.accountprofile;

import dagger.MembersInjector;

/**
 * Runs the presenter's setupListeners() after construction, which hands the presenter to its view.
 */
public final class AccountPresenter_MembersInjector implements MembersInjector<AccountPresenter> {
  public static MembersInjector<AccountPresenter> create() {
    return new AccountPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(AccountPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }
}
