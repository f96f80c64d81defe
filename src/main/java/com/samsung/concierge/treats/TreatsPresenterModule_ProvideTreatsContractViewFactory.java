/*
 * Serves the module's TreatsContract.View to Dagger. get asks the module on every call, and
 * Preconditions.checkNotNull throws a NullPointerException with the quoted message if the module
 * returns null.
 */
package com.samsung.concierge.treats;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TreatsPresenterModule_ProvideTreatsContractViewFactory implements Factory<TreatsContract.View> {
  private final TreatsPresenterModule module;

  public TreatsPresenterModule_ProvideTreatsContractViewFactory(TreatsPresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public TreatsContract.View get() {
    return Preconditions.checkNotNull(
        module.provideTreatsContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TreatsContract.View> create(TreatsPresenterModule module) {
    return new TreatsPresenterModule_ProvideTreatsContractViewFactory(module);
  }
}
