/*
 * Dagger factory that holds one EditProfilePresenterModule and calls its provideUser on every
 * get(); create is the static way to build it.
 */
package com.samsung.concierge.more.editprofile;

import com.samsung.concierge.models.User;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Every get() returns the user the module was built with.
 */
public final class EditProfilePresenterModule_ProvideUserFactory implements Factory<User> {
  private final EditProfilePresenterModule module;

  public EditProfilePresenterModule_ProvideUserFactory(EditProfilePresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public User get() {
    // A null User from the module fails here with a NullPointerException instead of reaching the
    // presenter.
    return Preconditions.checkNotNull(
        module.provideUser(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<User> create(EditProfilePresenterModule module) {
    return new EditProfilePresenterModule_ProvideUserFactory(module);
  }
}
