package com.samsung.concierge.roadblocks.roadblockdetail;

import dagger.MembersInjector;

/**
 * Runs the presenter's setupListeners() after construction, which hands the presenter to its view.
 */
public final class RoadblockDetailPresenter_MembersInjector implements MembersInjector<RoadblockDetailPresenter> {
  public static MembersInjector<RoadblockDetailPresenter> create() {
    return new RoadblockDetailPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(RoadblockDetailPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }
}
