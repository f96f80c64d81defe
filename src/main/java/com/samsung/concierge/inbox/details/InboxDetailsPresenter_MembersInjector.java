package com.samsung.concierge.inbox.details;

import dagger.MembersInjector;

/**
 * Runs the presenter's setupListeners() after construction, which hands the presenter to its view.
 */
public final class InboxDetailsPresenter_MembersInjector implements MembersInjector<InboxDetailsPresenter> {
  public static MembersInjector<InboxDetailsPresenter> create() {
    return new InboxDetailsPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(InboxDetailsPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }
}
