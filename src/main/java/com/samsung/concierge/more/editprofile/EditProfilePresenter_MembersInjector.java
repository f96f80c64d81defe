package com.samsung.concierge.more.editprofile;

import dagger.MembersInjector;

/**
 * Runs the presenter's setupListeners() after construction, which hands the presenter to its view.
 */
public final class EditProfilePresenter_MembersInjector implements MembersInjector<EditProfilePresenter> {
  public static MembersInjector<EditProfilePresenter> create() {
    return new EditProfilePresenter_MembersInjector();
  }

  @Override
  public void injectMembers(EditProfilePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }
}
