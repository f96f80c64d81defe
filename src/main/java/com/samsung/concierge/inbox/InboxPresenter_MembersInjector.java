package com.samsung.concierge.inbox;

import dagger.MembersInjector;

/**
 * Runs the presenter's setupListeners() after construction, which hands the presenter to its view.
 */
public final class InboxPresenter_MembersInjector implements MembersInjector<InboxPresenter> {
  public static MembersInjector<InboxPresenter> create() {
    return new InboxPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(InboxPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }
}
