/*
 * Runs the presenter's injected method, setupListensers, on a constructed instance and rejects a
 * null instance with NullPointerException. It holds no state, so one instance can serve every
 * presenter.
 */
package com.samsung.concierge.treats.manage;

import dagger.MembersInjector;

public final class ManageTreatsPresenter_MembersInjector implements MembersInjector<ManageTreatsPresenter> {  
  public static MembersInjector<ManageTreatsPresenter> create() {  
    return new ManageTreatsPresenter_MembersInjector();
}

  @Override
  @SuppressWarnings("cast")
  public void injectMembers(ManageTreatsPresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListensers();
  }
}
