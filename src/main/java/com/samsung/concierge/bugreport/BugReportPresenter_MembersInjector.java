package com.samsung.concierge.bugreport;

import dagger.MembersInjector;

/**
 * Runs the presenter's setupListeners() after construction, which hands the presenter to its view.
 */
public final class BugReportPresenter_MembersInjector implements MembersInjector<BugReportPresenter> {
  public static MembersInjector<BugReportPresenter> create() {
    return new BugReportPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(BugReportPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }
}
