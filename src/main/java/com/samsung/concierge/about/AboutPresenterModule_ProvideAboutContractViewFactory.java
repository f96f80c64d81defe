/*
 * Dagger factory that returns the view stored in the About module. Because the provides method is
 * not marked nullable, get throws a NullPointerException with the shown message if the module
 * returns null.
 */
package com.samsung.concierge.about;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AboutPresenterModule_ProvideAboutContractViewFactory implements Factory<AboutContract.View> {
  private final AboutPresenterModule module;

  public AboutPresenterModule_ProvideAboutContractViewFactory(AboutPresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AboutContract.View get() {
    return Preconditions.checkNotNull(
        module.provideAboutContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AboutContract.View> create(AboutPresenterModule module) {
    return new AboutPresenterModule_ProvideAboutContractViewFactory(module);
  }
}
