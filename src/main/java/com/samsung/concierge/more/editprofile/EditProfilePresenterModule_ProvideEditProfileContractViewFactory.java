/*
 * Dagger factory that returns the module's view on each get() call and rejects a null result.
 */
package com.samsung.concierge.more.editprofile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditProfilePresenterModule_ProvideEditProfileContractViewFactory
    implements Factory<EditProfileContract.View> {
  private final EditProfilePresenterModule module;

  public EditProfilePresenterModule_ProvideEditProfileContractViewFactory(
      EditProfilePresenterModule module) {
    // The assert checks only when assertions are enabled; otherwise a null module fails later
    // inside get().
    assert module != null;
    this.module = module;
  }

  @Override
  public EditProfileContract.View get() {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideEditProfileContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EditProfileContract.View> create(EditProfilePresenterModule module) {
    return new EditProfilePresenterModule_ProvideEditProfileContractViewFactory(module);
  }
}
