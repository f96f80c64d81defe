/*
 * Wraps the module's provideViewStatusContractView as a Dagger Factory. Every get returns the same
 * view that was passed to the module's constructor.
 */
package com.samsung.concierge.bugreport.viewstatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewStatusPresenterModule_ProvideViewStatusContractViewFactory implements Factory<ViewStatusContract.View> {
  private final ViewStatusPresenterModule module;

  public ViewStatusPresenterModule_ProvideViewStatusContractViewFactory(ViewStatusPresenterModule module) {
    // This check runs only with assertions enabled. Otherwise a null module surfaces on the first
    // get.
    assert module != null;
    this.module = module;
  }

  @Override
  public ViewStatusContract.View get() {
    // A null view from the module throws a NullPointerException here rather than reaching the
    // presenter.
    return Preconditions.checkNotNull(
        module.provideViewStatusContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ViewStatusContract.View> create(ViewStatusPresenterModule module) {
    return new ViewStatusPresenterModule_ProvideViewStatusContractViewFactory(module);
  }
}
