/*
 * Dagger injector for the privilege detail presenter: injectMembers calls setupListeners(), which
 * passes the presenter to its view through setPresenter.
 */
package com.samsung.concierge.rewards.privilegedetail;

import dagger.MembersInjector;

public final class PrivilegeDetailPresenter_MembersInjector implements MembersInjector<PrivilegeDetailPresenter> {
  /**
   * Holds no state, so every call gives an equivalent new injector.
   */
  public static MembersInjector<PrivilegeDetailPresenter> create() {
    return new PrivilegeDetailPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(PrivilegeDetailPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }
}
